/*
 * Callback that hands the id string of the chosen item to its receiver.
 */
package rx.com.chidao.Util;

public interface OnItemSelectedListener {

    void getSelectedItem(String selectedId);

}
