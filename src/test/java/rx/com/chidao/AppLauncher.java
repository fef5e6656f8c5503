package rx.com.chidao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.com.chidao.presentation.ui.MainActivity;

/**
 * The README's start command, `mvn -B -q test -Dtest=AppLauncher` (its name keeps it out of the default test run):
 * starts the backend stand-in, then the launcher under Robolectric against it, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		System.out.println("Backend stand-in: " + TestSupport.server().url());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("== First-run guide ==");
		print(main.findViewById(R.id.ly_yindao));
		TestSupport.click(main.findViewById(R.id.btn_gree));
		RecyclerView list = main.findViewById(R.id.recycler);
		TestSupport.waitFor(() -> list.getChildCount() > 0);
		System.out.println("== 同意 pressed: learn tab, public courses ==");
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tv_jiaocai_name)).getText());
		}
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
