/*
 * Builds the February 2020 page as a fragment view. It opens its own database helper, reads the
 * theme choice, then loads each kalender_agenda row whose key starts with "202002" into three
 * parallel arrays. Each day image from 1 to 29 gets the logo of any matching row, plus a tap
 * listener that queries the exact date again and shows its message in a dialog. The dbCursor field
 * is reused by each of these queries and closed after each one, while the helper stays open until
 * onDestroyView.
 */
package zoel.kalender_indo;

import android.app.Dialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Februari extends Fragment {

	private OperasiDatabase oprDatabase = null;
	private SQLiteDatabase db = null;
	private Cursor dbCursor= null;
	RelativeLayout rel;
	/**
	 * bgtheme starts as "bg" and is replaced by the stored theme; blntheme is this month's suffix,
	 * so the fallback drawable name is "bg_2".
	 */
	String bgtheme="bg",blntheme="_2";
	int i;
	private ImageView[] imgv;
	/**
	 * dayarr, logoarr and msgarr are parallel: index n holds the day, logo code and message of the
	 * n-th agenda row.
	 */
	private String[] dayarr,logoarr,msgarr,msgi;  

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bln_februari, container, false);

		oprDatabase = new OperasiDatabase(this.getActivity());
		db = oprDatabase.getWritableDatabase();
		
		// Only the first row of data_theme is read; with no rows, bgtheme keeps its default.
		dbCursor = oprDatabase.selectdata(db, "SELECT themecoiche FROM data_theme "); 
		dbCursor.moveToFirst();		
		if (dbCursor.getCount()>0){
			bgtheme=dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
		}
		dbCursor.close();
		rel=(RelativeLayout)view.findViewById(R.id.ScrollView01);

		if (bgtheme.equals("mygallery")){
			// The "mygallery" theme loads a user picture from external storage instead of a
			// packaged drawable.
			Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+ "/Kalender2016_Img/MyFebruari.jpg");
			BitmapDrawable background = new BitmapDrawable(bitmap);
			rel.setBackgroundDrawable(background);
		}else{
			String bg_ini = bgtheme+blntheme;
			// Resolves the drawable by name, e.g. theme "bg" gives "bg_2".
			int imgresource2=getResources().getIdentifier(bg_ini, "drawable", getActivity().getPackageName());
			rel.setBackgroundResource(imgresource2);      
		}

		// Keys are "yyyymmdd" text, so the first six characters select the month and characters 7
		// and 8 give the day, e.g. "20200214" yields days "14".
		dbCursor = oprDatabase.selectdata(db, "SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya" +
				" FROM kalender_agenda where substr(datenya,1,6)='202002' ");

		// The arrays match the row count, so a month with no entries gives zero-length arrays and
		// the inner loop below never runs.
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
		 
		Resources res=this.getResources();
		// There are 30 slots so that days 1 to 29 (2020 is a leap year) index directly, and slot 0
		// is unused.
		imgv = new ImageView[30];	
		msgi = new String[30];
	 	// The field i drives the loop, so day is a per-iteration copy that the tap listener can
	 	// keep.
	 	for(i=1;i<30;i++){
			String uri_baru="t_"+i; final int day=i;
			int imageResource=res.getIdentifier(uri_baru,"id",getActivity().getPackageName());       
			imgv[i]=(ImageView)view.findViewById(imageResource);
			 
			for (int rs=0; rs <jml_isi;rs++){
				// parseInt drops the leading zero, so "05" matches day 5; if several rows share a
				// day, the logo of the last one wins.
				int days = Integer.parseInt(dayarr[rs]);	
				if (days == i){
					String lokasi="drawable/ig"+logoarr[rs];
					msgi[i]="entahlah";
					// The name has the "type/name" form, e.g. "drawable/ig0003", which is why the
					// type argument is null.
					int logoResource=getResources().getIdentifier(lokasi,null,getActivity().getPackageName());
					Drawable logo=getResources().getDrawable(logoResource);
					imgv[i].setImageDrawable(logo);	
					imgv[i].setPadding(0, 20, 20, 0);
				}	
			}

			imgv[i].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				
				// Reruns the query for the exact key, e.g. "20200207" for day 7, so the listener
				// sees entries saved after the view was built; a day with no row shows nothing.
				dbCursor = oprDatabase.selectdata(db, "SELECT  messagenya,logonya" +
								" FROM kalender_agenda where datenya='202002"+String.format("%02d", day)+"' ");
				if (dbCursor.moveToFirst()){
					
					// Only the first row returned for the date is shown, even when several were
					// saved.
					String msgs = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
					String logos = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
					
					final Dialog dialog = new Dialog(view.getContext());
					
					
					dialog.setContentView(R.layout.output_dialog);
			    	dialog.setTitle("Agenda  "+String.format("%02d", day)+" / 02 / 2020 :");
			    	
			    	EditText text = (EditText) dialog.findViewById(R.id.oedittext);
				    text.setText(msgs);			   
					  
				    
					Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
					// if button is clicked, close the custom dialog
					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
				dbCursor.close();
			}	
			});
		
		}		 

		// Requests an ad for the banner in the layout each time the view is created.
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		return view;
	}  

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The page opens its own helper in onCreateView, so it closes it with its view.
		oprDatabase.close();
	}
}
