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
 * June page: sets the background from the stored theme and loads June 2020 agenda rows into the
 * arrays. This page draws no day icons.
 */
public class Juni extends Fragment {
	
	private OperasiDatabase oprDatabase=null;
	private SQLiteDatabase db=null; 
	private Cursor dbCursor=null;
	private String[] dayarr;
	private String[] msgarr, logoarr,msgi;
	private ImageView[]  imgv;
	/**
	 * Suffix for this month's drawable, e.g. theme "animal" gives "animal_6".
	 */
	String bgtheme, blntheme ="_6";
	RelativeLayout rel;
	   int i;

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				
		        View rootView = inflater.inflate(R.layout.bln_juni, container, false);
		        
		    	oprDatabase = new OperasiDatabase(getActivity());
			    db= oprDatabase.getWritableDatabase();
			    
				// Theme comes from the first row of data_theme; an empty table leaves bgtheme
				// unset.
				dbCursor = oprDatabase.selectdata(db,"SELECT themecoiche FROM data_theme ");
				dbCursor.moveToFirst();	
	 			if (dbCursor.getCount() > 0){
	 				bgtheme = dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
					}
				rel=(RelativeLayout) rootView.findViewById(R.id.ScrollView01);
	             
				if (bgtheme.equals("mygallery")){
			        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kalender2016_Img/"+"MyJuni"+".jpg");
			        BitmapDrawable d = new BitmapDrawable(bitmap);
			        rel.setBackgroundDrawable(d);	
				}
				else {
				String bg = bgtheme+blntheme;
	            int resID = getResources().getIdentifier(bg, "drawable", getActivity().getPackageName());
	            rel.setBackgroundResource(resID);
	            
	               }

	            
	    // datenya is yyyymmdd text. The prefix '202006' limits rows to June 2020, and substr(7,2)
	    // yields the two-digit day.
	    dbCursor =oprDatabase.selectdata(db,"SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya FROM kalender_agenda where substr(datenya,1,6)='202006' ");	
	    int thedates =dbCursor.getCount();
		dayarr= new String[thedates];
		logoarr= new String[thedates];
		msgarr= new String[thedates];
	    // Here i is a local declared outside the if, so it hides the field for the rest of the
	    // method.
	    int i=0; 
		if(dbCursor.moveToFirst()){                     
             while(!dbCursor.isAfterLast()){
            	 String tanggal = dbCursor.getString(dbCursor.getColumnIndex("days"));
            	 String logostringwhite = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
            	 String messagestring = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
            	 
            	dayarr [i] = tanggal;
            	logoarr [i] = logostringwhite;	        	
	        	msgarr[i] = messagestring;
            	i++;
                 dbCursor.moveToNext();
             }
		}
		dbCursor.close();
	    
	    // Look up the AdView as a resource and load a request.
		    AdView adView = (AdView)rootView.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    
			    return rootView;
		    }
	}
