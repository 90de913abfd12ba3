package zoel.kalender_indo;

import android.support.v4.view.ViewPager;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the app as the host opens it, through the manifest's MAIN/LAUNCHER activity,
 * and prints what its screen shows. Run it alone: mvn -q test -Dtest=Mulai
 */
@RunWith(RobolectricTestRunner.class)
public class Mulai {

	@Test
	public void mulai() throws Exception {
		MainActivity activity = Aplikasi.buka();
		ViewPager pager = activity.viewPager;
		int halaman = pager.getCurrentItem();
		System.out.println("Started " + activity.getClass().getSimpleName() + ": month page "
				+ (halaman + 1) + " of " + pager.getAdapter().getCount() + " ("
				+ Aplikasi.halaman(activity, halaman).getClass().getSimpleName() + " 2020)");
		Menu menu = Aplikasi.menu(activity);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}
}
