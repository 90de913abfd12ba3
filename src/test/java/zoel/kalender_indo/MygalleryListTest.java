/*
 * Follows a month picture from the menu to the page. MygalleryList lists the twelve month names, a
 * tap fires ACTION_PICK at the external images store, and an OK result with a content Uri is
 * resolved through MediaStoreTiruan, registered under the media store's authority, to a real JPEG.
 * The test then expects a byte-for-byte copy named My plus the month name under Kalender2016_Img
 * on external storage, and a 3 by 2 bitmap as that month's page background; a cancelled pick must
 * show a toast.
 */
package zoel.kalender_indo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A month's own picture, chosen in MygalleryList from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class MygalleryListTest {

	/** Stands in for the host's media store: answers a picture's Uri with its file path. */
	public static class MediaStoreTiruan extends ContentProvider {
		/**
		 * Set by the test before the provider is registered; each query answers with one row
		 * holding this path.
		 */
		static File gambar;

		@Override
		public Cursor query(Uri uri, String[] kolom, String s, String[] a, String o) {
			// The columns are whatever the caller asks for and the single row fills only the
			// first, so a query for more than one column gets a row of the wrong width.
			MatrixCursor c = new MatrixCursor(kolom);
			c.addRow(new Object[]{gambar.getPath()});
			return c;
		}

		/**
		 * onCreate returns true so the provider counts as started; the write methods change
		 * nothing.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void aPickedPictureBecomesItsMonthsPageAndACancelledPickSaysSo() throws Exception {
		MainActivity main = Aplikasi.buka();
		Intent intent = Aplikasi.pilih(main, R.id.action_mygallery);
		MygalleryList galeri = Aplikasi.mulai(MygalleryList.class, intent);
		ListView daftar = (ListView) galeri.findViewById(R.id.listView01);
		String[] bulan = new String[daftar.getAdapter().getCount()];
		for (int i = 0; i < bulan.length; i++) {
			bulan[i] = (String) daftar.getAdapter().getItem(i);
		}
		assertArrayEquals(HalamanBulanTest.BULAN, bulan);

		int jauh = (main.viewPager.getCurrentItem() + 6) % 12;
		// Position and id are the same month index, and the clicked view is null.
		daftar.performItemClick(null, jauh, jauh);
		Intent pick = shadowOf(galeri).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		MediaStoreTiruan.gambar = File.createTempFile("gambar", ".jpg");
		// A 3 by 2 image, so the page background can be recognised by its decoded size.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "jpg", MediaStoreTiruan.gambar);
		Robolectric.buildContentProvider(MediaStoreTiruan.class).create(MediaStore.AUTHORITY);
		shadowOf(galeri).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));

		File salinan = new File(Environment.getExternalStorageDirectory(),
				"Kalender2016_Img/My" + HalamanBulanTest.BULAN[jauh] + ".jpg");
		assertArrayEquals(Files.readAllBytes(MediaStoreTiruan.gambar.toPath()), Files.readAllBytes(salinan.toPath()));
		Bitmap latar = ((BitmapDrawable) Aplikasi.halaman(main, jauh).getView()
				.findViewById(R.id.ScrollView01).getBackground()).getBitmap();
		assertEquals(3, latar.getWidth());
		assertEquals(2, latar.getHeight());

		// A second pick for January; RESULT_CANCELED with null data must end in a toast.
		daftar.performItemClick(null, 0, 0);
		shadowOf(galeri).receiveResult(shadowOf(galeri).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("Not picked Image", ShadowToast.getTextOfLatestToast());
	}
}
