/*
 * Drives EditActivity the way a user reaches it. The first test opens the app, picks the agenda
 * menu item, starts EditActivity from the intent that comes back, adds one entry through a day's
 * dialog and checks that a cancelled dialog adds none. The second test seeds kalender_agenda
 * directly and checks that a long press on a day deletes that day's rows only on the positive
 * button. Both tests read rows back through Aplikasi.db, with dates kept as yyyyMMdd strings in
 * datenya.
 */
package zoel.kalender_indo;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Adding and deleting agenda entries in EditActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	/**
	 * Throws ClassCastException unless the background is a plain ColorDrawable, so it suits only
	 * views whose background is set to a colour, like the position radio buttons.
	 */
	static int warna(TextView view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * Counts the agenda rows for one yyyyMMdd date, e.g. 2 for 20200229 after two inserts; the
	 * cursor is closed before returning so repeated calls leave none open.
	 */
	static int jumlah(SQLiteDatabase db, String tanggal) {
		Cursor c = db.rawQuery("select * from kalender_agenda where datenya=?", new String[]{tanggal});
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void agendaMenuOpensTheMonthWhereOkAddsAnEntryAndCancelNone() throws Exception {
		MainActivity main = Aplikasi.buka();
		// The current pager item is the zero-based month index, and the menu intent must carry it
		// as a string in key_bln.
		int bulan = main.viewPager.getCurrentItem();
		Intent intent = Aplikasi.pilih(main, R.id.action_agenda);
		assertEquals(String.valueOf(bulan), intent.getStringExtra("key_bln"));

		EditActivity edit = Aplikasi.mulai(EditActivity.class, intent);
		assertEquals("Tekan Lebih Lama Untuk Menghapus Agenda", ShadowToast.getTextOfLatestToast());
		assertEquals(0xFFCCCCCC,
				((ColorDrawable) edit.findViewById(R.id.ScrollView01).getBackground()).getColor());
		// Two-digit month from the zero-based index: index 3 gives 04, so day t_7 of that page is
		// stored as 20200407.
		String mm = String.format("%02d", bulan + 1);

		edit.findViewById(R.id.t_7).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Agenda : 07/" + mm + " / 2020 : ",
				((TextView) dialog.findViewById(R.id.dlg_txt)).getText().toString());
		((EditText) dialog.findViewById(R.id.edittext)).setText("Arisan");
		RadioButton pertama = (RadioButton) dialog.findViewById(R.id.radio_pos1);
		RadioButton ketiga = (RadioButton) dialog.findViewById(R.id.radio_pos3);
		// Choosing the third position turns it yellow and leaves the first white, and that choice
		// is saved as logonya 0003.
		ketiga.performClick();
		assertEquals(Color.YELLOW, warna(ketiga));
		assertEquals(Color.WHITE, warna(pertama));
		// tekan idles the main looper after the click, so the insert made by the positive button
		// has run before the query below.
		Aplikasi.tekan(dialog, AlertDialog.BUTTON_POSITIVE);

		SQLiteDatabase db = Aplikasi.db();
		Cursor c = db.rawQuery("select messagenya, logonya from kalender_agenda where datenya=?",
				new String[]{"2020" + mm + "07"});
		c.moveToFirst();
		assertEquals(1, c.getCount());
		assertEquals("Arisan", c.getString(0));
		assertEquals("0003", c.getString(1));
		c.close();

		edit.findViewById(R.id.t_8).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edittext)).setText("Batal");
		// The negative button must drop the typed text, so no row appears for day 8.
		Aplikasi.tekan(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, jumlah(db, "2020" + mm + "08"));
	}

	@Test
	public void longPressDeletesTheDaysEntriesOnYesAndKeepsThemOnNo() {
		SQLiteDatabase db = Aplikasi.db();
		// Two rows on 29 February and one on the 28th, so the delete can be seen to remove every
		// row of its own date and none of the next.
		for (String tanggal : new String[]{"20200229", "20200229", "20200228"}) {
			db.execSQL("insert into kalender_agenda (datenya, messagenya, logonya) values(?,'x','0001')",
					new Object[]{tanggal});
		}
		EditActivity edit = Aplikasi.mulai(EditActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("key_bln", "1"));

		edit.findViewById(R.id.t_29).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete Agenda !!", shadowOf(dialog).getTitle());
		// The negative button leaves both rows of the 29th in place.
		Aplikasi.tekan(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, jumlah(db, "20200229"));

		edit.findViewById(R.id.t_29).performLongClick();
		Aplikasi.tekan(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, jumlah(db, "20200229"));
		assertEquals(1, jumlah(db, "20200228"));
	}
}
