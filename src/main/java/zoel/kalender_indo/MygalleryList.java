/*
 * Lets the user pick a gallery picture for one month, chosen from the month names stored in the
 * mytheme table. Tapping a month stores its name in pil and starts the system image picker.
 * onActivityResult turns the picked image into a file path through MediaStore and copies it to
 * Kalender2016_Img/My<month>.jpg on external storage. After a successful copy it switches the
 * saved theme to "mygallery", under which the month pages load that file as their background. The
 * database opened in onCreate serves both the list and the theme update, and pil must be set
 * before the picker result arrives.
 */
package zoel.kalender_indo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MygalleryList extends Activity {
	private ImageView SetImageView;
	private String pic_from ;
	private String locate_gallery;
	/**
	 * Request code passed to the picker and checked again in onActivityResult to recognize its
	 * result.
	 */
	private static int RESULT_LOAD_IMG = 1;
	String imgDecodableString;
	private OperasiDatabase oprDatabase = null;
	private SQLiteDatabase db = null;
	private Cursor dbCursor = null;
	private ArrayAdapter<String> adapter;
	String[] data ;
	/**
	 * Name of the month tapped last; it forms part of the target file name, so "Mei" gives
	 * MyMei.jpg.
	 */
	String pil = "";
	
	static String in_bulan = "ticket";
	static String in_bulanname = "bulanname";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygallerylist);

		oprDatabase = new OperasiDatabase(this);
		db = oprDatabase.getWritableDatabase();
		File mediaStorage = new File(Environment.getExternalStorageDirectory(),
				"Kalender2016_Img");
		// The folder is created before any copy, because FileOutputStream cannot create a file
		// inside a missing directory.
		if (!mediaStorage.exists()) {
			mediaStorage.mkdir();
		}
		try {

			Tampils();


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void Tampils() {

		try {
			dbCursor = oprDatabase.selectdata(db,
					"SELECT bulan_name from mytheme ");
			// The first row is read before the loop and each further row inside it, so data holds
			// every bulan_name in table order. The rows seeded by OperasiDatabase.onCreate give
			// twelve entries.
			dbCursor.moveToFirst();
			String ambil_data;
			data = new String[dbCursor.getCount()];

			ambil_data = dbCursor.getString(dbCursor
					.getColumnIndex("bulan_name"));
			data[0] = ambil_data;
			int jmNot = 1;
			while (dbCursor.moveToNext()) {

				ambil_data = dbCursor.getString(
						dbCursor.getColumnIndex("bulan_name"));

				data[jmNot] = ambil_data;
				jmNot++;

			}
			dbCursor.close();

			
			adapter = new ArrayAdapter<String>(this,
					R.layout.custom_layout_adapter, data);
			
			ListView listView = (ListView) findViewById(R.id.listView01);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The list items are the month names themselves, so the tapped item's text is
					// the month to store.
					pil = adapter.getItem(position);
					
					selectingImage();
					
				}
			});
			registerForContextMenu(listView);
				
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void selectingImage(){
		Intent intent = new Intent(Intent.ACTION_PICK,	android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, RESULT_LOAD_IMG);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);			
		try {
			if (requestCode==RESULT_LOAD_IMG && resultCode==RESULT_OK && data!=null) {
				
				Uri imgUri=data.getData();
				
				String[] filePathColumn={MediaStore.Images.Media.DATA};		
				// The picker returns a content Uri; the MediaStore DATA column of that row gives
				// the file path that copyFile needs.
				Cursor cursor=getContentResolver().query(imgUri, filePathColumn, null, null, null);
				cursor.moveToFirst();			
				int columnIndex=cursor.getColumnIndex(filePathColumn[0]);
				imgDecodableString=cursor.getString(columnIndex);
				cursor.close();
				
				// Only a successful copy switches the theme. The update has no where clause, so
				// every data_theme row becomes "mygallery".
				if(!copyFile(imgDecodableString, Environment.getExternalStorageDirectory()+"/Kalender2016_Img/My"+pil+".jpg"))
               Toast.makeText(getApplicationContext(), "File Not Copied.", Toast.LENGTH_SHORT).show();
				else
					// The month pages show the copied pictures under the theme "mygallery".
					db.execSQL("update data_theme set themecoiche=? ", new Object[]{"mygallery"});

			}
			else {
				// Also reached when the user cancels the picker, since the result code is then not
				// RESULT_OK.
				Toast.makeText(this, "Not picked Image", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Error Happen", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Copies fromFile to toFile in 1444-byte chunks. Returns true after a full copy, and false when
	 * fromFile does not exist or any exception is thrown.
	 */
	public static boolean copyFile(String fromFile, String toFile) {
	      try {
	    	if(new File(fromFile).exists())
	    	{
	    	  
	    	  
	         InputStream in = new FileInputStream(fromFile);
	         FileOutputStream out = new FileOutputStream(toFile);
	   
	         byte[] buf = new byte[1444];
	         int len;
	         // read returns the number of bytes read, or -1 at the end. Only len bytes are
	         // written, so a 3000-byte file is copied as 1444, 1444 and 112 bytes.
	         while ((len = in.read(buf)) != -1) {
	            out.write(buf, 0, len);
	         }
	         in.close();
	         out.close();
	         return true;
	       }
	       else
	       {
	    	   return false;
	       }
	      }
	      catch (Exception e) {
	        System.out.println(e.getMessage());
	        
	        return false;
	      } 	      
	   
	   }
}
