/*
 * Reuses MyRecordAdapter unchanged for KaoShiAdapter's nested list, with the same row layout
 * showing each RecordList's add time and score. The constructor only forwards its arguments.
 */
package rx.com.chidao.presentation.ui.JiaoCai.Binder;

import android.content.Context;

import java.util.List;

import rx.com.chidao.model.RecordList;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.MyRecordAdapter;

/**
 * Description: 考试记录列表（KaoShiAdapter 的内嵌列表）。记录点击由 KaoShiAdapter 的
 * OnItemClickListener 交给调用方，所以这里与 MyRecordAdapter 一样没有自己的点击。
 */
public class RecordAdapter extends MyRecordAdapter {

    public RecordAdapter(Context mContext, List<RecordList> item) {
        super(mContext, item);
    }
}
