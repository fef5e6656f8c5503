/*
 * Supplies list rows for exams, one per KaoshiList, each showing the exam name and a button.
 * getView inflates or reuses a row and keeps its two TextViews in a ViewHolder stored as the view
 * tag. A tap on the button passes that row's KaoshiList to the OperClickListener given through
 * setOperClickListener, if one has been set. The list passed to the constructor is held as given,
 * so the rows reflect whatever that list contains when the list view asks for them.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.KaoshiList;

public class NoExamAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing rows; getCount and getItem read it directly, so it must not be null.
     */
    private List<KaoshiList> item;
    private OperClickListener operClickListener;

    public NoExamAdapter(Context mContext, List<KaoshiList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the exam when the
        // list changes.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder mViewHolder;
        final KaoshiList kaoshi = item.get(i);
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // A null view means there is no recycled row; otherwise the holder saved in the tag is
        // reused, which avoids repeating the findViewById lookups.
        if (view == null) {
            view = mInflater.inflate(
                    R.layout.item_exam_arrange_no_exam, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mName = (TextView) view.findViewById(R.id.no_exam_tv_name);
            mViewHolder.mBtn = (TextView) view.findViewById(R.id.no_exam_btn);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        mViewHolder.mName.setText(kaoshi.getName());
        // A new listener is set on every bind so that a recycled button reports the exam now at
        // this position, not the one it was first built for.
        mViewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exam is stored on the button under R.id.one and read back from the clicked
                // view, which is that same button.
                mViewHolder.mBtn.setTag(R.id.one, kaoshi);
                // With no listener registered the tap is ignored.
                if (operClickListener != null) {
                    KaoshiList ks = (KaoshiList) view.getTag(R.id.one);
                    operClickListener.onKSClick(view, ks);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView mName;
        private TextView mBtn;
    }

    public interface OperClickListener {
        void onKSClick(View view, KaoshiList kaoshi);
    }

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

}
