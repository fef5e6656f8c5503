/*
 * Binds a list of search-history strings to RecyclerView rows inflated from item_search_record,
 * each with a text and a delete icon. A tap on the icon reports the row's current adapter position
 * to the registered RvItemOnclickListener, and the caller decides what to remove. updata swaps in
 * a whole new list and rebinds every row.
 */
package rx.com.chidao.SearchUtil;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;

/**
 * 搜索历史列表。行的选择由调用方的 RecyclerItemClickListener 处理，这里只管每行的删除按钮。
 */
public class SeachRecordAdapter extends RecyclerView.Adapter<SeachRecordAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so edits to that list show only after updata or
     * another notify call.
     */
    private List<String> data;
    private Context mContext;
    /**
     * May stay null; delete taps are then ignored.
     */
    private RvItemOnclickListener rvItemOnclickListener;

    public interface RvItemOnclickListener {
        void RvItemOnclick(int position);
    }

    public SeachRecordAdapter(List<String> data, Context context) {
        this.data = data;
        this.mContext = context;
    }

    public void setRvItemOnclickListener(RvItemOnclickListener rvItemOnclickListener) {
        this.rvItemOnclickListener = rvItemOnclickListener;
    }

    /**
     * 换成新的记录列表并刷新。
     */
    public void updata(List<String> data) {
        // notifyDataSetChanged rebinds every visible row, without item animations.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mName.setText(data.get(position));
        // The click listener is set again on every bind, so a recycled row never reports its
        // previous item.
        holder.mDelete.setOnClickListener(v -> {
            if (rvItemOnclickListener != null) {
                // The position is read at tap time, so it stays correct after rows have moved
                // since binding; it can be NO_POSITION (-1) while a layout is pending.
                rvItemOnclickListener.RvItemOnclick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if data is null, so the constructor and updata need a non-null list.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mDelete;

        /**
         * The lookups run once per holder; each bind reuses these references.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.item_search_record_tv);
            mDelete = (ImageView) itemView.findViewById(R.id.item_search_record_delete);
        }
    }
}
