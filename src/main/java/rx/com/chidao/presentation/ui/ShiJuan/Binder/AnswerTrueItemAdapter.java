/*
 * Same letter grid as AnswerMyItemAdapter. Only the textColor hook changes, to green_1, which the
 * inherited getView reads on each bind.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;

import java.util.List;

import rx.com.chidao.R;

/**
 * 答题详情里“正确答案”的网格：与“我的选择”相同，字母用绿色。
 */
public class AnswerTrueItemAdapter extends AnswerMyItemAdapter {

    public AnswerTrueItemAdapter(Context mContext, List<String> item) {
        super(mContext, item);
    }

    @Override
    protected int textColor() {
        return R.color.green_1;
    }
}
