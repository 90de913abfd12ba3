/*
 * Adds five tabs with MainActivity as their listener, checks that selecting the fifth moves the
 * pager to index 4, and attaches the second and third tab fragments to the content frame to see
 * that their views are created and placed.
 */
package zoel.kalender_indo;

import android.app.ActionBar;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The action bar tabs and the tab fragments. */
@RunWith(RobolectricTestRunner.class)
public class TabTest {

	@Test
	public void aSelectedTabMovesThePagerAndTheTabFragmentsShowTheirLayouts() throws Exception {
		MainActivity main = Aplikasi.buka();
		ActionBar bar = main.getActionBar();
		for (int i = 0; i < 5; i++) {
			bar.addTab(bar.newTab().setText("Tab " + i).setTabListener(main), false);
		}
		// The transaction is null here, so the pager must follow from the tab's position alone.
		main.onTabSelected(bar.getTabAt(4), null);
		assertEquals(4, main.viewPager.getCurrentItem());

		for (Fragment tab : new Fragment[]{new SecondTabFragment(), new ThirdTabFragment()}) {
			main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
			// Runs the commit at once, so the fragment's view exists before it is checked.
			main.getSupportFragmentManager().executePendingTransactions();
			assertNotNull(tab.getView().getParent());
		}
	}
}
