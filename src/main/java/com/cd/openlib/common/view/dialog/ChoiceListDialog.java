/*
 * Dialog with a cancel view and one tappable text row for each string in the list. The rows are
 * built in onCreate, after the layout is set and the views are found: initWidget runs, then init,
 * which calls initList. Tapping a row dismisses the dialog and then passes that row's index to the
 * item listener, if one is set. Tapping cancel only dismisses.
 */
package com.cd.openlib.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cd.openlib.common.utils.ScreenUtil;

import java.util.List;

import rx.com.chidao.common.R;

public class ChoiceListDialog extends Dialog implements View.OnClickListener {
    private List<String> list = null;
    private Context context;
    public static boolean ISACTIVITYSTART = false;

    public interface OnChoiceListItemClickListener {
        void onListItemClick(int position);
    }

    private OnChoiceListItemClickListener onChoiceListItemClickListener = null;
    private TextView cancle;
    private LinearLayout listLayout;

    /**
     * The list reference is kept and read only when onCreate runs, so changes made before the
     * first show still appear.
     */
    public ChoiceListDialog(Context context, List<String> list) {
        super(context, R.style.normal_dialog);
        this.context = context;
        this.list = list;
    }

    /**
     * 初始化方法
     */
    private void init() {
        cancle.setOnClickListener(this);
        // Needs initWidget first; listLayout is null until onCreate.
        initList();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        cancle = (TextView) findViewById(R.id.dialog_choice_photo_cancle);
        listLayout = (LinearLayout) findViewById(R.id.dialog_choice_photo_layout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 初始化列表
     *
     */
    public void initList() {
        for (int i = 0; i < list.size(); i++) {
            // Each row's listener captures its own final copy of the index.
            final int position = i;
            String item = list.get(i);
            TextView bt = new TextView(getContext());
            bt.setHeight(ScreenUtil.dip2px(getContext(), 49));
            bt.setGravity(Gravity.CENTER);
            bt.setText(item);
            bt.setTextSize(13);
            bt.setBackgroundResource(R.drawable.dialog_btn_trans_select);
            bt.setTextColor(getContext().getResources().getColor(R.color.main_bg));
            bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is closed before the listener runs, and the listener is called
                    // even when it is null-checked out of nothing else.
                    ChoiceListDialog.this.dismiss();
                    if (onChoiceListItemClickListener != null) {
                        onChoiceListItemClickListener.onListItemClick(position);
                    }
                }
            });
            // Inserting at index i keeps the rows in list order, ahead of any children the layout
            // already holds.
            listLayout.addView(bt, i);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares ids, and only the cancel view registers this listener.
        if (v.getId() == cancle.getId()) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choice_list);
        initWidget();
        init();
    }

    public void setOnChoiceListItemClickListener(OnChoiceListItemClickListener onChoiceListItemClickListener) {
        this.onChoiceListItemClickListener = onChoiceListItemClickListener;
    }

    @Override
    public void show() {
        super.show();
    }
}
