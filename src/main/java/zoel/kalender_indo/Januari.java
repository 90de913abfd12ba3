package zoel.kalender_indo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * January 2020 page. It sets the background from the chosen theme and reads the month's agenda
 * rows into arrays. The day views are not marked here.
 */
public class Januari extends Fragment {

	private OperasiDatabase oprDatabase = null;
	private SQLiteDatabase db = null;
	private Cursor dbCursor= null;
	RelativeLayout rel;
	String bgtheme,blntheme="_1";
	int i;
	private ImageView[] imgv;
	private String[] dayarr,logoarr,msgarr,msgi;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bln_januari, container, false);

		oprDatabase = new OperasiDatabase(this.getActivity());
		db = oprDatabase.getWritableDatabase();
		
		// Only the first data_theme row is read.
		dbCursor = oprDatabase.selectdata(db, "SELECT themecoiche FROM data_theme "); 
		dbCursor.moveToFirst();
		
			if (dbCursor.getCount()>0){
				bgtheme=dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
			}
		
		rel=(RelativeLayout)view.findViewById(R.id.ScrollView01);

		// "mygallery" uses a picture file from external storage. Any other theme uses the drawable
		// named after the theme plus "_1".
		if (bgtheme.equals("mygallery")){
			Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/Kalender2016_Img/MyJanuari.jpg");
			BitmapDrawable background = new BitmapDrawable(bitmap);
			rel.setBackgroundDrawable(background);
		
		}else{
			String bg_ini = bgtheme+blntheme;
			int imgresource2=getResources().getIdentifier(bg_ini, "drawable", getActivity().getPackageName());
			rel.setBackgroundResource(imgresource2);
    
		}
		
		// substr(datenya,7,2) takes the day from "YYYYMMDD" ("20200109" gives "09"). The first six
		// characters restrict the rows to January 2020.
		dbCursor = oprDatabase.selectdata(db, "SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya" +
				" FROM kalender_agenda where substr(datenya,1,6)='202001' ");

		 // The arrays are sized from the row count, so the loop index stays in bounds, and no rows
		 // gives empty arrays.
		 int jml_isi = dbCursor.getCount();
		 dayarr= new String[jml_isi];
		 logoarr= new String[jml_isi];
		 msgarr= new String[jml_isi];
		 
			if (dbCursor.moveToFirst()){
				int i=0;
				while  (!dbCursor.isAfterLast() ){
					String days = dbCursor.getString(dbCursor.getColumnIndex("days"));
					String logos = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
					String msgs = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
					
					dayarr[i]=days;
					logoarr[i]=logos;
					msgarr[i]=msgs;

					i++;
					dbCursor.moveToNext();
				}
			}
			dbCursor.close();
		
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		return view;
	}  
}
