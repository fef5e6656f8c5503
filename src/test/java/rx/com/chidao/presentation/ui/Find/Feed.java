package rx.com.chidao.presentation.ui.Find;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentThree;

/** What the discover-tab tests share: posts set up by other users, the tab, its rows and its dialogs. */
public final class Feed {

	private Feed() {
	}

	/** Publishes a text post as account, in a session of its own; returns its dataId. */
	public static String post(String account, String queryType, String categoryId, String content) {
		String reply = TestSupport.call(account, "addDongtai", "queryType", queryType, "categoryId", categoryId, "content", content);
		return String.valueOf(new Gson().fromJson(reply, BaseList.class).getDataId());
	}

	/** Opens the discover tab of the main screen and waits for its first reply. */
	public static FragmentThree open(MainActivity main) {
		TestSupport.click(main.findViewById(R.id.main_tab_find));
		FragmentThree f = (FragmentThree) main.getSupportFragmentManager().getFragments().stream()
				.filter(x -> x instanceof FragmentThree).findFirst().get();
		TestSupport.waitFor(() -> f.getItems().size() > 0);
		return f;
	}

	public static FaxianList item(FragmentThree f, String content) {
		for (Object o : f.getItems()) {
			if (content.equals(((FaxianList) o).getContent())) {
				return (FaxianList) o;
			}
		}
		return null;
	}

	/** The row showing the post with this content, once the feed has it, scrolled into view. */
	public static View row(FragmentThree f, String content) {
		TestSupport.waitFor(() -> item(f, content) != null);
		RecyclerView list = f.getView().findViewById(R.id.recycler_find);
		int i = f.getItems().indexOf(item(f, content));
		list.scrollToPosition(i);
		TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
		return list.findViewHolderForAdapterPosition(i).itemView;
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Picks a category in the tab's category popup (0 is 全部). */
	public static void category(MainActivity main, int position) {
		TestSupport.click(main.findViewById(R.id.find_btn_type));
		ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_pop);
		types.performItemClick(null, position, position);
	}

	/** Presses 确定 on the open prompt. */
	public static void confirm() {
		TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_enter));
	}

	/** Picks the item with this text in the open choice list. */
	public static void choose(String item) {
		ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choice_photo_layout);
		for (int i = 0; i < items.getChildCount(); i++) {
			if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
				TestSupport.click(items.getChildAt(i));
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}
}
