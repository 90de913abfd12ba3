/*
 * Builds the March 2020 month page. onCreateView reads the theme from data_theme and sets the
 * background: the picture MyMaret.jpg from external storage for "mygallery", otherwise a drawable
 * named from the theme plus "_3". It then loads the kalender_agenda rows whose date key starts
 * with 202003, puts each row's logo on its day view and gives each day view a listener that
 * queries that day's message and shows it in a dialog. The helper opened in onCreateView serves
 * those listeners until onDestroyView closes it.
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

public class Maret extends Fragment {
	
	/**
	 * Shared by onCreateView and the tap listeners; closed in onDestroyView.
	 */
	private OperasiDatabase oprDatabase=null;
	private SQLiteDatabase db=null; 
	/**
	 * One cursor field reused for every query; each use closes it before the next.
	 */
	private Cursor dbCursor=null;
	/**
	 * dayarr, msgarr and logoarr are parallel, indexed by result row.
	 */
	private String[] dayarr;
	private String[] msgarr, logoarr,msgi;
	/**
	 * Indexed by day number; slot 0 stays empty.
	 */
	private ImageView[]  imgv;
	/**
	 * With no theme row the default background name becomes "bg_3".
	 */
	String bgtheme="bg", blntheme ="_3";
	RelativeLayout rel;
	   int i;

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				
		        View rootView = inflater.inflate(R.layout.bln_maret, container, false);
		        
		    	oprDatabase = new OperasiDatabase(getActivity());
			    db= oprDatabase.getWritableDatabase();
			    
				dbCursor = oprDatabase.selectdata(db,"SELECT themecoiche FROM data_theme ");
				dbCursor.moveToFirst();	
	 			// Only the first row of data_theme counts.
	 			if (dbCursor.getCount() > 0){
	 				bgtheme = dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
					}
				dbCursor.close();
				rel=(RelativeLayout) rootView.findViewById(R.id.ScrollView01);
	             
				if (bgtheme.equals("mygallery")){
			        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kalender2016_Img/MyMaret.jpg");
			        Drawable d = new BitmapDrawable(bitmap);
			        rel.setBackgroundDrawable(d);	
				}
				else {
				String bg = bgtheme+blntheme;
	            // Resolves the background by name, e.g. theme "animal" gives "animal_3".
	            int resID = getResources().getIdentifier(bg, "drawable", getActivity().getPackageName());
	            rel.setBackgroundResource(resID);
	            
	               }

	            
	    // substr(datenya,7,2) takes the day from the eight-character key, e.g. "20200304" gives
	    // "04"; the prefix filter keeps March 2020 only.
	    dbCursor =oprDatabase.selectdata(db,"SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya FROM kalender_agenda where substr(datenya,1,6)='202003' ");	
	    int thedates =dbCursor.getCount();
		// Row count sizes the arrays so each row fills one slot.
		dayarr= new String[thedates];
		logoarr= new String[thedates];
		msgarr= new String[thedates];
		if(dbCursor.moveToFirst()){                     
	    // Local counter; the day loop below uses the field i.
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
	    // Length 32 lets days 1 to 31 index the array directly.
	    imgv = new ImageView[32]; 
	    msgi = new String[32];	    
        for(i=1; i<32; i++){
        		String k = "t_"+i;
        		// Day views are looked up by the id name "t_" plus the day.
        		imgv[i]  =  (ImageView) rootView.findViewById(res.getIdentifier(k,"id", getActivity().getPackageName()));
            for (int x=0; x<thedates; x++) { 
            	// parseInt turns "04" into 4 to match the loop day; a later row for the same day
            	// overwrites the earlier logo.
            	if (Integer.parseInt(dayarr[x]) == i){	            		            	            		
            		// Logo drawables are named "ig" plus the stored logo value.
            		String resource = "drawable/ig"+logoarr[x];
	            	msgi[i] = "entahlah";
            		int imageResource = getResources().getIdentifier(resource, null, getActivity().getPackageName());	 	        
	            	Drawable image = getResources().getDrawable(imageResource);
	            	imgv[i].setImageDrawable(image);
	            	imgv[i].setPadding(0, 20, 20, 0); }
            	
            		
            }
        
          // Captures the current day for the listener, since i keeps changing.
          final int index=i;
          // Every day view gets a listener; days without a row simply show nothing when tapped.
          imgv[index].setOnClickListener(new View.OnClickListener()  
	          {  

				@Override
	            public void onClick(View v)  
	            {  

					// Padding rebuilds the full key, e.g. day 4 gives "20200304"; querying on each
					// tap picks up rows added later.
					dbCursor = oprDatabase.selectdata(db,"SELECT  messagenya,logonya FROM kalender_agenda where datenya='202003"+String.format("%02d", index)+"' ");   	
					// No row for that day means no dialog.
					if (dbCursor.moveToFirst()){
						
	        	final String messagestring = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
	        	String logostring = dbCursor.getString(dbCursor.getColumnIndex("logonya"));

                final Dialog dialog = new Dialog(v.getContext()); 	                
	               dialog.setContentView(R.layout.output_dialog);
	                dialog.setTitle("Agenda  "+String.format("%02d", index)+" / 03 / 2020 :");
	 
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
					// Closed on both the found and not-found paths.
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
