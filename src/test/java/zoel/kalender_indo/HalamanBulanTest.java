/*
 * Checks the month pager of MainActivity: twelve pages, one fragment class per month name, opening
 * on the device's current month. Each page's background comes from a drawable named by the theme
 * stored in data_theme plus the one-based month number. A third test seeds agenda rows in several
 * months, including 29 February, and checks that each day's image shows the drawable ig plus its
 * logonya code, that a tap opens a dialog with the message, and that a day without an entry shows
 * nothing and opens no dialog.
 */
package zoel.kalender_indo;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The month pages, their theme and their agenda. */
@RunWith(RobolectricTestRunner.class)
public class HalamanBulanTest {

	/**
	 * Month names in pager order; the adapter's fragment classes carry exactly these simple names,
	 * and MygalleryListTest and OperasiDatabaseTest reuse the array as their expected list.
	 */
	static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
			"Agustus", "September", "Oktober", "November", "Desember"};

	/** The drawable a page's background was made from. */
	static int latar(Fragment halaman) {
		// Relies on the Robolectric shadow recording which resource id the background drawable was
		// loaded from.
		return shadowOf(halaman.getView().findViewById(R.id.ScrollView01).getBackground())
				.getCreatedFromResId();
	}

	/**
	 * Looks a drawable up by name at run time, giving 0 if none exists, so names like sport_5
	 * built from theme and month can be compared with the recorded resource id.
	 */
	static int drawable(String nama) {
		return org.robolectric.RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(nama, "drawable", "zoel.kalender_indo");
	}

	@Test
	public void opensOnTheCurrentMonthOfTwelveOnTheStoredTheme() throws Exception {
		// The theme is written before the activity opens, so the pages built at start read it.
		Aplikasi.db().execSQL("update data_theme set themecoiche='sport' ");
		MainActivity activity = Aplikasi.buka();
		// Zero-based current month from the device clock, e.g. 4 for May, whose background must be
		// sport_5.
		int bulan = Calendar.getInstance().get(Calendar.MONTH);

		assertEquals(12, activity.viewPager.getAdapter().getCount());
		assertEquals(bulan, activity.viewPager.getCurrentItem());
		PagerViewAdapter adapter = (PagerViewAdapter) activity.viewPager.getAdapter();
		for (int i = 0; i < 12; i++) {
			assertEquals(BULAN[i], adapter.getItem(i).getClass().getSimpleName());
		}
		assertEquals(drawable("sport_" + (bulan + 1)), latar(Aplikasi.halaman(activity, bulan)));
	}

	@Test
	public void withNoStoredThemeEveryPageShowsTheDefaultTheme() throws Exception {
		// With the theme row gone, every page is expected to fall back to bg_ and its month
		// number.
		Aplikasi.db().execSQL("delete from data_theme");
		MainActivity activity = Aplikasi.buka();
		for (int i = 0; i < 12; i++) {
			assertEquals(drawable("bg_" + (i + 1)), latar(Aplikasi.halaman(activity, i)));
		}
	}

	@Test
	public void aDayWithAgendaShowsItsLogoAndATapShowsItsMessage() throws Exception {
		SQLiteDatabase db = Aplikasi.db();
		// Each row is date, message and logo code, spread over January, June, November and the
		// leap day.
		String[][] baris = {{"20200109", "Rapat Januari", "0003"}, {"20200609", "Rapat Juni", "0005"},
				{"20201109", "Rapat November", "0008"}, {"20200229", "Kabisat", "0002"}};
		for (String[] b : baris) {
			db.execSQL("insert into kalender_agenda (datenya, messagenya, logonya) values(?,?,?)", b);
		}
		MainActivity activity = Aplikasi.buka();

		for (String[] b : baris) {
			// From 20200609, mm is 06 and dd is 09, so the page index is 5 and the view id is t_9.
			String mm = b[0].substring(4, 6), dd = b[0].substring(6);
			View halaman = Aplikasi.halaman(activity, Integer.parseInt(mm) - 1).getView();
			ImageView hari = (ImageView) halaman.findViewById(
					halaman.getResources().getIdentifier("t_" + Integer.parseInt(dd), "id", "zoel.kalender_indo"));
			assertEquals(drawable("ig" + b[2]), shadowOf(hari.getDrawable()).getCreatedFromResId());

			hari.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The title keeps the zero-padded day and month from the date string and two spaces
			// after Agenda.
			assertEquals("Agenda  " + dd + " / " + mm + " / 2020 :", shadowOf(dialog).getTitle());
			assertEquals(b[1], ((EditText) dialog.findViewById(R.id.oedittext)).getText().toString());
			dialog.findViewById(R.id.dialogButtonOK).performClick();
			assertFalse(dialog.isShowing());

			// None of the four months has an entry on the 10th, so t_10 has no drawable and its
			// tap opens no dialog; the latest dialog is still the one just closed.
			ImageView kosong = (ImageView) halaman.findViewById(R.id.t_10);
			assertNull(kosong.getDrawable());
			kosong.performClick();
			assertSame(dialog, ShadowDialog.getLatestDialog());
		}
	}
}
