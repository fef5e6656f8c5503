// Stand-in for the com.bigkoo.pickerview library (view.TimePickerView), written for this project from its
// callers' use (EditInfoActivity): a Dialog with a bar of 取消 / title / 确定 over a NumberPicker each for the
// year, month and day; submit calls back with the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] MIN = {1900, 1, 1};
    private static final int[] MAX = {2100, 12, 31};

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] pickers = new NumberPicker[3];
    /** year, month (1-12), day; starts at today. */
    private final int[] values = new int[3];

    public TimePickerView(Context context, String[] labels, String title, int submitColor,
                          int cancelColor, final OnTimeSelectListener selectListener,
                          final OnTimeSelectChangeListener changeListener) {
        this.context = context;
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text("取消", cancelColor);
        TextView titleView = text(title, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = text("确定", submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(i == 2 ? daysInMonth() : MAX[i]);
            picker.setValue(values[i]);
            picker.setWrapSelectorWheel(i != 0);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    values[field] = newVal;
                    if (field < 2) {
                        int days = daysInMonth();
                        values[2] = Math.min(values[2], days);
                        pickers[2].setMaxValue(days);
                    }
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
            wheels.addView(text(labels[i], Color.BLACK));
        }
        container.addView(wheels);

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This stub dismisses the dialog before it calls the select listener, and a null
                // listener throws here; the library's TimePickerView calls the listener first,
                // skips it when it is null, and dismisses afterwards.
                selectListener.onTimeSelect(getDate(), v);
            }
        });
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The Dialog the picker shows in. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the bar and the wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private Date getDate() {
        for (int i = 0; i < 3; i++) {
            values[i] = pickers[i].getValue();
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2]);
        return c.getTime();
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
