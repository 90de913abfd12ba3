package zoel.kalender_indo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app as the host opens it, through the manifest's MAIN/LAUNCHER activity,
 * and prints what its screen shows. Run it alone: mvn -q test -Dtest=Mulai
 */
@RunWith(RobolectricTestRunner.class)
public class Mulai {

	@Test
	public void mulai() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zoel.kalender_indo");
		Class<? extends Activity> kelas = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(kelas, launch).setup().get();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		int halaman = pager.getCurrentItem();
		String bulan = ((FragmentActivity) activity).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + halaman)
				.getClass().getSimpleName();
		System.out.println("Started " + activity.getClass().getSimpleName() + ": month page "
				+ (halaman + 1) + " of " + pager.getAdapter().getCount() + " (" + bulan + " 2020)");

		// The host builds the options menu through the activity's panel callback.
		Menu menu = new PopupMenu(activity, pager).getMenu();
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}
}
