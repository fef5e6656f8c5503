/*
 * Shows a ChoiceListDialog of string items at the bottom of the screen and hands the chosen string
 * back through OnItemSelectedListener.
 */
package rx.com.chidao.Util;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cd.openlib.common.view.dialog.ChoiceListDialog;

import java.util.Arrays;

/**
 * 底部选项对话框
 */
public class DialogUtils {

    /**
     * 在屏幕底部弹出 items 的选项列表（带取消），宽度为 width 像素；点中一项时把该项的文字交给 listener。
     */
    public static void showItemSelectDialog(Activity activity, int width, OnItemSelectedListener listener, String[] items) {
        ChoiceListDialog dialog = new ChoiceListDialog(activity, Arrays.asList(items));
        // Maps the clicked position back to its string in items, so the listener receives text,
        // not an index.
        dialog.setOnChoiceListItemClickListener(position -> listener.getSelectedItem(items[position]));
        dialog.show();
        Window window = dialog.getWindow();
        // The gravity and size are applied to the dialog's window after show; width is in pixels
        // and the height wraps the list.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
