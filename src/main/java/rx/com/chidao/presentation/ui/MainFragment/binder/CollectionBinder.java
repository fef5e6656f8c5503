/*
 * Renders collection entries (CollectionList) as rows in a MultiType list and forwards a row's
 * delete tap to one listener. onCreateViewHolder inflates the row layout, and the ViewHolder binds
 * its views through ButterKnife. onBindViewHolder hands each item to bindData, which fills the
 * texts and attaches the delete click. The listener is a field of the binder, not of the row, and
 * is read only when a tap happens. So one setOperClickListener call serves every row, including
 * rows bound before that call.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.CollectionList;

public class CollectionBinder extends ItemViewBinder<CollectionList, CollectionBinder.ViewHolder> {
    /**
     * May be null, in which case delete taps do nothing; shared by all rows of this binder.
     */
    private OperClickListener operClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row root's layout params are honoured.
        View root = inflater.inflate(R.layout.item_fragment_collection, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CollectionList item) {
        holder.bindData(item);
    }

    public void setOperClickListener(OperClickListener listener) {
        operClickListener = listener;
    }

    public interface OperClickListener {
        void DelClcik(long itemID);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        @BindView(R.id.item_collection_tv_name)
        TextView mName;
        @BindView(R.id.item_collection_btn_del)
        ImageView mBtnDel;
        @BindView(R.id.item_collection_tv_browseSum)
        TextView mBrowseSum;
        @BindView(R.id.item_collection_tv_descriptions)
        TextView mDescriptions;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CollectionList item) {
            mName.setText(item.getName());
            // The browse count is shown with a fixed text suffix appended.
            mBrowseSum.setText(item.getBrowseSum() + "已学");
            mDescriptions.setText(item.getDescriptions());
            mBtnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (operClickListener != null) {
                        // The id is read from the item captured at bind time, so the listener gets
                        // the id of the post this row last showed.
                        operClickListener.DelClcik(item.getDataId());
                    }
                }
            });
        }
    }
}
