/*
 * Checks OperasiDatabase against a fresh writable database: the seed rows written on creation,
 * deletedata and deleteAlldata on kalender_agenda, and that reopening after the stored version is
 * lowered runs an upgrade back to version 3 without losing agenda rows.
 */
package zoel.kalender_indo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The database's rules. */
@RunWith(RobolectricTestRunner.class)
public class OperasiDatabaseTest {

	/**
	 * JUnit makes a new instance per test, so each test gets a fresh helper and database from
	 * these field initialisers.
	 */
	OperasiDatabase opr = new OperasiDatabase(RuntimeEnvironment.getApplication());
	SQLiteDatabase db = opr.getWritableDatabase();

	/**
	 * Collects column 0 of each row in cursor order into an array sized from getCount.
	 */
	String[] kolom(String sql) {
		Cursor c = opr.selectdata(db, sql);
		String[] isi = new String[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			isi[i] = c.getString(0);
		}
		c.close();
		return isi;
	}

	void tambah(String... tanggal) {
		for (String t : tanggal) {
			db.execSQL("insert into kalender_agenda (datenya, messagenya, logonya) values(?,'x','0001')",
					new Object[]{t});
		}
	}

	@Test
	public void aNewDatabaseHoldsThemeBgAndTheTwelveMonthNames() {
		assertArrayEquals(new String[]{"bg"}, kolom("SELECT themecoiche FROM data_theme "));
		assertArrayEquals(HalamanBulanTest.BULAN, kolom("SELECT bulan_name from mytheme "));
		assertEquals(0, kolom("SELECT datenya FROM kalender_agenda").length);
	}

	@Test
	public void deletedataRemovesOnlyItsDateAndDeleteAlldataEmptiesTheAgenda() {
		tambah("20200401", "20200401", "20200402", "20200501");
		opr.deletedata(db, "20200401");
		assertArrayEquals(new String[]{"20200402", "20200501"},
				kolom("SELECT datenya FROM kalender_agenda order by datenya"));
		opr.deleteAlldata(db);
		assertEquals(0, kolom("SELECT datenya FROM kalender_agenda").length);
	}

	@Test
	public void anUpgradeKeepsTheAgenda() {
		tambah("20200704");
		// Lowering the stored version to 2 and reopening makes the helper upgrade, after which the
		// version reads 3 again.
		db.setVersion(2);
		opr.close();
		opr = new OperasiDatabase(RuntimeEnvironment.getApplication());
		db = opr.getWritableDatabase();
		assertEquals(3, db.getVersion());
		assertArrayEquals(new String[]{"20200704"}, kolom("SELECT datenya FROM kalender_agenda"));
	}
}
