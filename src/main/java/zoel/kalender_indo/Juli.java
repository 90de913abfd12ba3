/*
 * Builds the March... no, builds the July 2020 month page. onCreateView first reads the theme from
 * data_theme and sets the page background: a picture file from external storage for "mygallery",
 * otherwise a drawable named from the theme plus "_7". It then loads every kalender_agenda row
 * whose date key starts with 202007, puts each row's logo on the matching day view, and gives each
 * day view a tap listener that queries that day's message and shows it in a dialog. The database
 * helper opened in onCreateView stays in use by those listeners until onDestroyView closes it.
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

/**
 * One month page for July 2020 agenda entries: sets the page background from the stored theme and
 * puts an icon on each day that has at least one entry.
 */
public class Juli extends Fragment {
	
	/**
	 * Opened in onCreateView and shared with the tap listeners, which run their queries through it
	 * until onDestroyView closes it.
	 */
	private OperasiDatabase oprDatabase=null;
	private SQLiteDatabase db=null; 
	/**
	 * Reused for every query, including those run from tap listeners; each use closes it before
	 * the next one opens.
	 */
	private Cursor dbCursor=null;
	/**
	 * Parallel arrays indexed by result row: dayarr holds the two-digit day, logoarr the logo
	 * value and msgarr the message of the same row.
	 */
	private String[] dayarr;
	private String[] msgarr, logoarr,msgi;
	/**
	 * Indexed by day number, so slot 0 is never filled.
	 */
	private ImageView[]  imgv;
	/**
	 * bgtheme keeps "bg" when data_theme has no row; blntheme is the month suffix, so the default
	 * background name is "bg_7".
	 */
	String bgtheme="bg", blntheme ="_7";
	RelativeLayout rel;
	   int i;

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				
		        View rootView = inflater.inflate(R.layout.bln_juli, container, false);
		        
		    	oprDatabase = new OperasiDatabase(getActivity());
			    db= oprDatabase.getWritableDatabase();
			    
				dbCursor = oprDatabase.selectdata(db,"SELECT themecoiche FROM data_theme ");
				dbCursor.moveToFirst();	
	 			// Only the first row of data_theme is read.
	 			if (dbCursor.getCount() > 0){
	 				bgtheme = dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
					}
				dbCursor.close();
				rel=(RelativeLayout) rootView.findViewById(R.id.ScrollView01);
	             
				if (bgtheme.equals("mygallery")){
			        // With the gallery theme the background is the decoded file MyJuli.jpg rather
			        // than a drawable resource.
			        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kalender2016_Img/MyJuli.jpg");
			        Drawable d = new BitmapDrawable(bitmap);
			        rel.setBackgroundDrawable(d);	
				}
				else {
				String bg = bgtheme+blntheme;
	            // Looks up the drawable by name, e.g. theme "sport" gives "sport_7".
	            int resID = getResources().getIdentifier(bg, "drawable", getActivity().getPackageName());
	            rel.setBackgroundResource(resID);
	            
	               }

	            
	    // Date keys are year, month and day in eight characters; substr(datenya,7,2) takes the
	    // day, e.g. "20200715" gives "15", and the where clause keeps July 2020 only.
	    dbCursor =oprDatabase.selectdata(db,"SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya FROM kalender_agenda where substr(datenya,1,6)='202007' ");	
	    int thedates =dbCursor.getCount();
		// Sized by the row count so the loop below fills each slot exactly once.
		dayarr= new String[thedates];
		logoarr= new String[thedates];
		msgarr= new String[thedates];
		if(dbCursor.moveToFirst()){                     
	    // This counter is local to the block; the day loop below uses the field i.
	    int i=0; 
             while(!dbCursor.isAfterLast()){
            	 String tanggal = dbCursor.getString(dbCursor.getColumnIndex("days"));
            	 String logostring = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
            	 String messagestring = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
            	 
            	dayarr [i] = tanggal;
            	logoarr [i] = logostring;	        	
	        	msgarr[i] = messagestring;
            	i++;
                 dbCursor.moveToNext();
             }
		}
		dbCursor.close();
	    Resources res = getResources();	
	    // Length 32 lets day numbers 1 to 31 index the array directly.
	    imgv = new ImageView[32]; 
	    msgi = new String[32];	    
        for(i=1; i<32; i++){
        		String k = "t_"+i;
        		// Each day view is found through the id name "t_" plus the day, e.g. "t_5".
        		imgv[i]  =  (ImageView) rootView.findViewById(res.getIdentifier(k,"id", getActivity().getPackageName()));
            for (int x=0; x<thedates; x++) { 
            	// parseInt turns "05" into 5 so it can match the loop day; when several rows share
            	// a day, the last one's logo stays, since each sets the same view.
            	if (Integer.parseInt(dayarr[x]) == i){	            		            	            		
            		// Logo drawables are named "ig" plus the stored logo value.
            		String resource = "drawable/ig"+logoarr[x];
	            	msgi[i] = "entahlah";
            		int imageResource = getResources().getIdentifier(resource, null, getActivity().getPackageName());	 	        
	            	Drawable image = getResources().getDrawable(imageResource);
	            	imgv[i].setImageDrawable(image);
	            	imgv[i].setPadding(0, 20, 20, 0); }
            	
            		
            }
        
          // The listener must capture a fixed day, since i changes on every iteration.
          final int index=i;
          // Every day view gets a listener, even days without a row; the query in onClick decides
          // whether a dialog appears.
          imgv[index].setOnClickListener(new View.OnClickListener()  
	          {  

				@Override
	            public void onClick(View v)  
	            {  

					// Zero-padding rebuilds the full key, e.g. day 9 gives "20200709"; the query
					// runs on each tap, so it sees rows added after the page was built.
					dbCursor = oprDatabase.selectdata(db,"SELECT  messagenya,logonya FROM kalender_agenda where datenya='202007"+String.format("%02d", index)+"' ");   	
					// With no row for that day, no dialog is shown.
					if (dbCursor.moveToFirst()){
						
	        	final String messagestring = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
	        	String logostring = dbCursor.getString(dbCursor.getColumnIndex("logonya"));

                final Dialog dialog = new Dialog(v.getContext()); 	                
	               dialog.setContentView(R.layout.output_dialog);
	                dialog.setTitle("Agenda  "+String.format("%02d", index)+" / 07 / 2020 :");
	 
	                final EditText text = (EditText) dialog.findViewById(R.id.oedittext);
	                text.setText(messagestring);
	                // if button is clicked, close the custom dialog
	                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
	                dialogButton.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                        dialog.dismiss();
	                    }
	                });
	 
	                dialog.show();
	                   }
					// Closed whether or not a row was found.
					dbCursor.close();
	            }

				  
	          });
      }  
		
			    
	    // Look up the AdView as a resource and load a request.
		    AdView adView = (AdView)rootView.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    
			    return rootView;
		    }

			@Override
			public void onDestroyView() {
				super.onDestroyView();
				// The page opens its own helper in onCreateView, so it closes it with its view.
				oprDatabase.close();
			}
	}
