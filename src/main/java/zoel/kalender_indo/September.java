/*
 * Builds the September 2020 calendar page. It reads the saved theme from data_theme and applies
 * either a photo from external storage or a drawable named from the theme. It then loads that
 * month's rows from kalender_agenda. Each day image t_1 to t_30 gets the logo of any agenda row on
 * that day, plus a click handler that looks up that date and shows its message in a dialog. The
 * helper and database opened in onCreateView are shared with the handlers through fields and
 * closed in onDestroyView.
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

public class September extends Fragment{
	
	private OperasiDatabase oprDatabase = null;
	 private SQLiteDatabase db = null;
	 private Cursor dbCursor = null; 
    RelativeLayout rel;
	private ImageView imgv[] ;
	/**
	 * blntheme is the September suffix for background drawables, so the default theme "bg"
	 * resolves to bg_9.
	 */
	String blntheme ="_9",bgtheme="bg";
	private String msgarr[];
	private String logoarr[];

	private String dayarr[];
	private String msgi[];
	int i=1;	

	@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	  	 
       View rootView =  inflater.inflate(R.layout.bln_september,container, false);
       oprDatabase = new OperasiDatabase(getActivity());
		db  = oprDatabase.getWritableDatabase();
		
		dbCursor = oprDatabase.selectdata(db, "SELECT themecoiche FROM data_theme ");
		dbCursor.moveToFirst();
		// With no row in data_theme, bgtheme keeps the default "bg".
		if (dbCursor.getCount() > 0) {
		bgtheme =dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
		}
       
		dbCursor.close();
		rel = (RelativeLayout)rootView.findViewById(R.id.ScrollView01);
	      
		// The "mygallery" theme uses the user's own picture file MySeptember.jpg instead of a
		// packaged drawable.
		if (bgtheme.equals("mygallery")){	 
			 Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kalender2016_Img/MySeptember.jpg");
			  Drawable d = new BitmapDrawable(bm);
			   rel.setBackgroundDrawable(d);
		   }
		   else {
		  
		   String bgName = bgtheme + blntheme ;
			// getIdentifier gives 0 when no drawable has that name.
			int imageResource = getResources().getIdentifier(bgName, "drawable", getActivity().getPackageName());
			 
				rel.setBackgroundResource(imageResource);

		   }
		  
			// datenya holds yyyyMMdd text: the first six characters select September 2020, and
			// characters 7 and 8 are the day, so "20200917" yields days "17".
			dbCursor = oprDatabase.selectdata(db, "SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya FROM kalender_agenda where substr(datenya,1,6)='202009' ");
			
			int agenda_count = dbCursor.getCount();
			// The three arrays are sized to the row count and filled in cursor order, so index j
			// links a row's day, logo and message.
			dayarr = new String[agenda_count];
			logoarr = new String[agenda_count];
			msgarr  = new String[agenda_count];

			
			
			
		
			 
			if (dbCursor.moveToFirst()) {
				int j = 0;
				while (!dbCursor.isAfterLast()) {
					String days = dbCursor
							.getString(dbCursor.getColumnIndex("days"));
					String logo = dbCursor
							.getString(dbCursor.getColumnIndex("logonya"));
					String subjek = dbCursor.getString(dbCursor
					.getColumnIndex("messagenya"));

					dayarr[j] = days;
					logoarr[j] = logo;
					msgarr[j] = subjek;
					
			        j++;
					dbCursor.moveToNext();
				    }
			    }
			 dbCursor.close();
		    
			Resources res = getResources();
			// Arrays of 31 let the day number be the index; slot 0 stays empty and the loop stops
			// at 30, the days in September.
			imgv	=	new ImageView[31];
			msgi	=	new String[31];
			for (i=1;i<31;i++) {
				 
		    	final String name = "t_" + (i);	    		    	
	    		final int resID   = res.getIdentifier(name , "id", getActivity().getPackageName());
	    		// The loop variable i is a field that keeps changing, so the handler captures the
	    		// day in its own final copy.
	    		final int day = i;
	    		imgv[i] = (ImageView)rootView.findViewById(resID);
	    		// Every agenda row is checked against this day; parseInt turns "05" into 5. When
	    		// several rows share a day, the last one's logo stays.
	    		for (int a = 0; a < agenda_count; a++) {	 
	    		
	    		if (Integer.parseInt(dayarr[a]) == (i))
	    		{
	    			// The icon drawable is "ig" plus logonya, e.g. logonya "0003" gives ig0003.
	    			String logoi = "drawable/ig" + logoarr[a];
	    			msgi[i]  	 =  "entahlah";
	    			int logoResource = getResources().getIdentifier(logoi, null, getActivity().getPackageName());
	    			Drawable logoImage = getResources().getDrawable(logoResource);
	    			
	    			imgv[i].setImageDrawable(logoImage);
					
	    			imgv[i].setPadding(0, 20, 20, 0);
	    			
	    		}
	    		
	    		}
	    		
	    		
	    		
		    	imgv[i].setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    	
				    	// Looks up the exact date, so day 5 queries '20200905'; only the first
				    	// matching row is shown.
				    	dbCursor = oprDatabase.selectdata(db, "SELECT  messagenya,logonya FROM kalender_agenda where datenya='202009"+String.format("%02d",day)+"' ");	
				    	// A day with no agenda row opens no dialog, but the cursor is still closed
				    	// below.
				    	if (dbCursor.moveToFirst())				    	
				    	{	String subjek = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
				    		
				    		Dialog dialog;
							
							dialog = new Dialog(v.getContext());
							dialog.setContentView(R.layout.output_dialog);
							// Gives titles such as "Agenda  05 / 09 / 2020 :".
							dialog.setTitle("Agenda  "+String.format("%02d",day)+" / 09 / 2020 :");
							EditText editText = (EditText) dialog.findViewById(R.id.oedittext);
							editText.setText (subjek);
							
							Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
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
	    
	    // Every page requests a banner ad with a default AdRequest when its view is built.
	    AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	            .build();
	    mAdView.loadAd(adRequest);
	    
	    return rootView;
	}
	
  
	  
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The page opens its own helper in onCreateView, so it closes it with its view.
		oprDatabase.close();
	}
}
