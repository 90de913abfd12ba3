/*
 * Exercises two options-menu entries of MainActivity. The theme test picks radio buttons in the
 * theme dialog, reads the single data_theme row back after each button, and checks that a page
 * built after the choice uses the new theme's drawable. The privacy test starts Privacy from the
 * menu's intent and Privacy_policy directly, and compares the first text of each with the
 * privacy_text string.
 */
package zoel.kalender_indo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/** The theme picker and the privacy page, from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The result of moveToFirst is not checked, so an empty data_theme table makes getString throw
	 * instead of returning null.
	 */
	static String tema() {
		Cursor c = Aplikasi.db().rawQuery("SELECT themecoiche FROM data_theme ", null);
		c.moveToFirst();
		String tema = c.getString(0);
		c.close();
		return tema;
	}

	static void pilihTema(MainActivity main, int radio, int tombol) {
		Aplikasi.pilih(main, R.id.action_themebackground);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((RadioButton) dialog.findViewById(radio)).performClick();
		// tekan idles the looper, so whatever the chosen button writes is stored before tema reads
		// it.
		Aplikasi.tekan(dialog, tombol);
	}

	@Test
	public void everyThemeChoiceIsStoredForPagesBuiltAfterwardsAndCancelKeepsIt() throws Exception {
		MainActivity main = Aplikasi.buka();
		pilihTema(main, R.id.radio_sport, AlertDialog.BUTTON_POSITIVE);
		assertEquals("sport", tema());
		pilihTema(main, R.id.radio_animal, AlertDialog.BUTTON_POSITIVE);
		assertEquals("animal", tema());

		// Six pages from the current one, wrapping at twelve: from index 9 it is 3. That page is
		// never next to the current one, so it has not been built yet and is built after the theme
		// change.
		int jauh = (main.viewPager.getCurrentItem() + 6) % 12;
		assertEquals(HalamanBulanTest.drawable("animal_" + (jauh + 1)),
				HalamanBulanTest.latar(Aplikasi.halaman(main, jauh)));

		// Cancel after picking techno must keep the stored animal theme.
		pilihTema(main, R.id.radio_techno, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("animal", tema());
	}

	/**
	 * Takes the first child of the first view in the content frame, so it expects the layout root
	 * to be a ViewGroup whose first child is a TextView.
	 */
	static String teks(Activity activity) {
		ViewGroup isi = (ViewGroup) activity.findViewById(android.R.id.content);
		return ((TextView) ((ViewGroup) isi.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	@Test
	public void privacyMenuShowsThePrivacyPage() throws Exception {
		Intent intent = Aplikasi.pilih(Aplikasi.buka(), R.id.action_privacy);
		Privacy privacy = Aplikasi.mulai(Privacy.class, intent);
		String kebijakan = privacy.getString(R.string.privacy_text);
		assertEquals(kebijakan, teks(privacy));
		assertEquals(kebijakan, teks(Aplikasi.mulai(Privacy_policy.class, null)));
	}
}
