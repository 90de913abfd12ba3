package zoel.kalender_indo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: uses the app as the host does, from its launcher activity on. */
class Aplikasi {

	/** Starts the manifest's MAIN/LAUNCHER activity. */
	static MainActivity buka() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zoel.kalender_indo");
		Class<? extends Activity> kelas = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(kelas, launch).setup().get();
	}

	/** The options menu, built through the activity's panel callback as the host builds it. */
	static Menu menu(Activity activity) {
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/** Chooses a menu item; returns the activity it starts, if any. */
	static Intent pilih(Activity activity, int id) {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(activity).findItem(id));
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T mulai(Class<T> kelas, Intent intent) {
		return Robolectric.buildActivity(kelas, intent).setup().get();
	}

	/** Shows page index of the pager and returns its fragment. */
	static Fragment halaman(MainActivity activity, int index) {
		activity.viewPager.setCurrentItem(index, false);
		idle();
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
	}

	static void tekan(AlertDialog dialog, int tombol) {
		dialog.getButton(tombol).performClick();
		idle();
	}

	static SQLiteDatabase db() {
		return new OperasiDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
