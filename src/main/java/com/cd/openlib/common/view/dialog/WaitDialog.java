/*
 * Loading dialog with a progress bar and a message. The message is kept in contentString and
 * written to the TextView once that view exists, after onCreate, and show writes it again each
 * time. The Recyle flag is set true by show, false by dismiss, and can also be set directly.
 */
package com.cd.openlib.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import rx.com.chidao.common.R;

public class WaitDialog extends Dialog {

    private Context context;

    private ProgressBar progressBar;

    private TextView content;

    private boolean Recyle = true;
    private String contentString = "加载中...";

    private int duration = 4000;



    public WaitDialog(Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_wait);
        initWidget();
    }

    private void initWidget() {
        progressBar = (ProgressBar) findViewById(R.id.dialog_wait_pb);
        content = (TextView) findViewById(R.id.dialog_wait_content);
    }

    @Override
    public void dismiss() {
        Recyle = false;
        super.dismiss();
    }

    public void setContent(String str) {
        contentString = str;
        // Before the first show, content is null, so only the string is stored and show applies it
        // later.
        if (content != null)
            content.setText(contentString);
    }


    public void setMessage(String str) {
        contentString = str;
        if (content != null)
            content.setText(contentString);
    }

    public void setRecyle(boolean recyle) {
        Recyle = recyle;
    }

    @Override
    public void show() {
        // Any exception from showing is printed, not thrown, and the flag and text steps that
        // follow are skipped.
        try {
            super.show();
            Recyle = true;
            content.setText(contentString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
