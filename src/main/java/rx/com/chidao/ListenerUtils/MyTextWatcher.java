/*
 * TextWatcher that acts only after each change: afterTextChanged trims any overflow and updates
 * the counter. The constructor shows the starting count but does not register itself, so the
 * caller must add it to the EditText with addTextChangedListener.
 */
package rx.com.chidao.ListenerUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入字数限制：超过 maxLength 的部分被删掉，counter 显示“已输入/最多”，如 3/10。
 */
public class MyTextWatcher implements TextWatcher {

    private TextView counter;
    private int maxLength;

    public MyTextWatcher(EditText editText, TextView counter, int maxLength) {
        this.counter = counter;
        this.maxLength = maxLength;
        counter.setText(editText.length() + "/" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting re-enters this method once with the shortened text, which then sets the count.
        if (s.length() > maxLength) {
            // Example: with maxLength 10, a paste that makes 14 characters deletes everything
            // after the tenth. The re-entry then shows 10/10.
            s.delete(maxLength, s.length());
            return;
        }
        counter.setText(s.length() + "/" + maxLength);
    }
}
