/*
 * Shows one PeixunList record as a RecyclerView row in a multitype list. onCreateViewHolder
 * inflates the row layout, and the ViewHolder has ButterKnife fill its seven TextView fields.
 * onBindViewHolder then hands each item to bindData, which writes the name, period, four counts
 * and description into those views. A holder is reused across items, so bindData sets every view
 * on each call.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.PeixunList;

public class PeixunBinder extends ItemViewBinder<PeixunList, PeixunBinder.ViewHolder> {
    @Override
    @NonNull
    protected PeixunBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row layout's layout params are applied.
        View root = inflater.inflate(R.layout.item_fragment_peixun, parent, false);
        return new PeixunBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PeixunBinder.ViewHolder holder, @NonNull PeixunList item) {
        holder.bindData(item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_peixun_tv_name)
        TextView mName;
        @BindView(R.id.fragment_peixun_tv_zhouqi)
        TextView mZhouqi;
        @BindView(R.id.fragment_peixun_tv_sum1)
        TextView mSum1;
        @BindView(R.id.fragment_peixun_tv_sum2)
        TextView mSum2;
        @BindView(R.id.fragment_peixun_tv_sum3)
        TextView mSum3;
        @BindView(R.id.fragment_peixun_tv_sum4)
        TextView mSum4;
        @BindView(R.id.fragment_peixun_tv_descriptions)
        TextView mDescriptions;

        private Context mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            // This must run before bindData, because it fills the view fields that bindData writes
            // to.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PeixunList bean) {
            mName.setText(bean.getName());
            mZhouqi.setText("培训周期：" + bean.getZhouqi());
            // Each count sits between a Chinese label prefix and a 次 suffix, so a getSum1 of 3
            // shows as 应看教材：3次.
            mSum1.setText("应看教材：" + bean.getSum1() + "次");
            mSum2.setText("未看教材：" + bean.getSum2() + "次");
            mSum3.setText("应考试：" + bean.getSum3() + "次");
            mSum4.setText("已考试：" + bean.getSum4() + "次");
            mDescriptions.setText(bean.getDescriptions());
        }
    }

}
