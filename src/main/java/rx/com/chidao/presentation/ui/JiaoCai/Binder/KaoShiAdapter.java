/*
 * Feeds a list view with one row per exam entry. Each row shows the entry's name, a start button,
 * and either a nested list of the entry's records or a no-records label. Each bind builds a fresh
 * record list and RecordAdapter for the row and fills the nested list from the entry's records. It
 * then wires two callbacks: the button reports the row's entry through onKSClick, and a tap on a
 * nested record reports that record's data id through onDetailsClick.
 */
package rx.com.chidao.presentation.ui.JiaoCai.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.KaoshiList;
import rx.com.chidao.model.RecordList;

/**
 * Description:考试列表适配器
 */
public class KaoShiAdapter extends BaseAdapter {

    private Context mContext;
    private List<KaoshiList> item;

    private KaoShiAdapter.OperClickListener operClickListener;
    /**
     * Reassigned on every getView call, so after binding it holds only the records of the row
     * bound last.
     */
    private List<RecordList> recorditem;
    private RecordAdapter recordAdapter;

    public void setOperClickListener(KaoShiAdapter.OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

    public interface OperClickListener {
        public void onKSClick(View v,  KaoshiList bean);
        public void onDetailsClick(long Id);
    }

    /**
     * The entry list is kept by reference, and changes to it show only after notifyDataSetChanged.
     */
    public KaoShiAdapter(Context mContext, List<KaoshiList> item) {
        this.mContext=mContext;
        this.item=item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final KaoShiAdapter.ViewHolder holder;
        final KaoshiList bean = item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            convertView =inflater.inflate(R.layout.item_jiaocai_kaoshi, null);
            holder = new KaoShiAdapter.ViewHolder();
            holder.mName= (TextView) convertView.findViewById(R.id.item_jiaocai_kaoshi_name);
            holder.mBtn= (TextView) convertView.findViewById(R.id.item_jiaocai_kaoshi_btn);
            holder.mLV= (ListView4ScrollView) convertView.findViewById(R.id.item_jiaocai_kaoshi_list);
            holder.mNo= (TextView) convertView.findViewById(R.id.item_jiaocai_kaoshi_no);

            convertView.setTag(holder);
        } else {
            holder = (KaoShiAdapter.ViewHolder)convertView.getTag();

        }
        holder.mName.setText(bean.getName());
        recorditem=new ArrayList<>();
        recordAdapter=new RecordAdapter(mContext,recorditem);
        if(recorditem!=null&&recorditem.size()>0){
            recorditem.clear();
        }
        // A null or empty record list hides the nested list and shows the no-records label.
        // Otherwise the records are copied into the row's own list before the adapter is attached.
        if(bean.getRecordList()!=null&&bean.getRecordList().size()>0){
            holder.mLV.setVisibility(View.VISIBLE);
            holder.mNo.setVisibility(View.GONE);
            recorditem.addAll( bean.getRecordList());
            // Setting the adapter on every bind replaces whatever adapter a recycled row's nested
            // list had for an earlier entry.
            holder.mLV.setAdapter(recordAdapter);
            recordAdapter.notifyDataSetChanged();

        }else{
            holder.mLV.setVisibility(View.GONE);
            holder.mNo.setVisibility(View.VISIBLE);
        }
        // 记录列表属于本行，后续行绑定时字段会被覆盖
        final List<RecordList> rowRecords = recorditem;

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is stored on the button under R.id.one and read back from the clicked
                // view, which is the same button.
                holder.mBtn.setTag(R.id.one,bean);
                if(operClickListener!=null){
                    KaoshiList bean=(KaoshiList)v.getTag(R.id.one);
                    operClickListener.onKSClick(v, bean);
                }
            }
        });
        holder.mLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(operClickListener!=null){
                    // position here is the tap's index in the nested list. It matches an index in
                    // rowRecords because the nested adapter was built over that same list.
                    operClickListener.onDetailsClick(rowRecords.get(position).getDataId());
                }
            }
        }  );
        return convertView;
    }


    class ViewHolder{
        private TextView mName;// 名字
        private TextView mBtn;// 考试按钮
        private TextView mNo;// 无考试记录
        private ListView4ScrollView mLV;
    }
}
