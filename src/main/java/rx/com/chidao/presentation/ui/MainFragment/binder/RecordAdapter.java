/*
 * Supplies RecordList rows to an adapter-backed list widget. getView recycles convertView through
 * a ViewHolder stored as its tag, fills in the time and score, and makes the time view open answer
 * details for that record through UIHelper. The list passed to the constructor is the one read by
 * getCount, getItem and getView.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.RecordList;

public class RecordAdapter extends BaseAdapter {

	private List<RecordList> item;
	private Context mContext;

	public RecordAdapter (Context mContext,List<RecordList> item ) {
		this.mContext = mContext;
		this.item = item;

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
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecordList bean = item.get(position);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		ViewHolder holder;
		// A row is inflated only when no recycled view is supplied. Storing the holder as its tag
		// avoids repeating the findViewById lookups when the row is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_kaoshi_record, null);
			holder = new ViewHolder();
			holder.mTime = convertView.findViewById(R.id.item_jiaocai_kaoshi_record_time);
			holder.mScore = convertView.findViewById(R.id.item_jiaocai_kaoshi_record_score);
			convertView.setTag(holder);
		} else {
			holder= (ViewHolder) convertView.getTag();
		}
		// Both texts and the click listener are rewritten on every call, because a recycled row
		// may still carry the previous record's values.
		holder.mTime.setText(bean.getAddTime());
		holder.mScore.setText(bean.getScore());
		//详情
		holder.mTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// bean is the final row item captured when getView ran, so the id passed is the
				// record this row currently shows. The first argument is always the string 1.
				UIHelper.showAnswerDetailsF(mContext, String.valueOf(1), String.valueOf(bean.getDataId()));
			}
		});
		return convertView;
	}


	class ViewHolder {
		private TextView mTime;
		private TextView mScore;
	}
}
