/*
 * Builds the page in onCreateView from an OperasiDatabase helper that it opens itself. The first
 * data_theme row picks the background. The kalender_agenda rows whose datenya starts with 202005
 * are read into the parallel arrays dayarr and logoarr. Each of the 31 day cells then gets a click
 * listener that queries the same database again for its own day. The helper, the open database and
 * the single dbCursor field are shared by the setup code and every listener until onDestroyView
 * closes the helper.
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
 * Shows May 2020. It sets a themed background or the user's own picture, puts agenda icons on
 * the day cells that have entries, opens a dialog with the entry when a day is tapped, and loads
 * an ad banner.
 */
public class Mei extends Fragment  {
	private OperasiDatabase oprDatabase = null;
	private SQLiteDatabase db = null;
	private Cursor dbCursor = null;
	/**
	 * Suffix added to the theme name to pick this month's drawable; with the default theme "bg"
	 * the background resource is bg_5.
	 */
	String blntheme = "_5";
	RelativeLayout rel ;
	String bgtheme = "bg";
	private String[] dayarr;
	private String[] logoarr;
	private String[] msgarr;
	private ImageView[] imgv;
	private String[] msgi;
	/**
	 * Loop counter kept as a field; each click listener copies its current value into its own day
	 * field when the listener is created.
	 */
	int i;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View iroot = inflater.inflate(R.layout.bln_mei, container, false);
			oprDatabase = new OperasiDatabase(getActivity());
		    db = oprDatabase.getWritableDatabase();		   
		    
		    dbCursor = oprDatabase.selectdata(db, "SELECT themecoiche FROM data_theme ");
			dbCursor.moveToFirst();
			// With no rows in data_theme, bgtheme stays "bg"; with several rows, only the first
			// row's value is used.
			if(dbCursor.getCount() > 0){			
			  bgtheme =	dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
			  }
		     dbCursor.close();
		     rel =   (RelativeLayout)iroot.findViewById(R.id.ScrollView01);
			// the "mygallery" theme uses the picture the user copied for this month
			if(bgtheme.equals("mygallery"))
		    {Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kalender2016_Img/MyMei.jpg");
	    		rel.setBackgroundDrawable(new BitmapDrawable(bitmap));
		    }
		    else
		    {
			 // The drawable is found by name at run time, so every theme needs one drawable per
			 // month, for example bg_5 for May with theme "bg".
			 String bgths = bgtheme+blntheme;	
		     int idBg = getResources().getIdentifier(bgths, "drawable", getActivity().getPackageName());
		     rel.setBackgroundResource(idBg);	
		    }
		    
		    
		    
		      // datenya is read as yyyyMMdd text: for "20200507" the first six characters "202005"
		      // select May 2020, and the two characters from position 7 give days "07".
		      dbCursor = oprDatabase.selectdata(db, "SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya FROM kalender_agenda where substr(datenya,1,6)='202005' ");
				String days,logona,ms ;
				// The arrays are sized from the row count before reading, so row stays within 0 to
				// jmh-1.
				int jmh = dbCursor.getCount();		
				dayarr = new String[jmh];
				logoarr = new String[jmh];
				msgarr = new String[jmh];
				
				int row = 0;
				if(dbCursor.moveToFirst()){	
					// collect the agenda entries of this month
					while(!dbCursor.isAfterLast()){						
						 days = dbCursor.getString(dbCursor.getColumnIndex("days"));  
						 logona = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
						 ms = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));
						 
						 dayarr[row] = days;
						 logoarr[row] = logona;
						 msgarr[row] = ms;
						 row++;
						dbCursor.moveToNext();
						
					}
				}	
				dbCursor.close();	
					
				// put the agenda icon on each day that has an entry
				Resources res = getResources();
				int resID_name;
				String cellname;
				String logofile;
			    // Index 0 stays unused so that the array index equals the day number 1 to 31 and
			    // the cell id t_<day>.
			    imgv = new ImageView[32];
			    msgi = new String[32];
				
				for(i=1;i<32;i++)
					{cellname = "t_"+i;
				      // The cell id is looked up by its name, so bln_mei must contain views t_1 to
				      // t_31.
				      resID_name = res.getIdentifier(cellname, "id", getActivity().getPackageName());
				      
				      
				      imgv[i] = (ImageView) iroot.findViewById(resID_name);
				      
				      // Every entry is checked against every day. parseInt turns "07" into 7, so
				      // that entry sets the icon of cell t_7. When a day has several entries, the
				      // last one in cursor order decides the icon.
				      for(int ii=0;ii<jmh;ii++)
				      {if(Integer.parseInt(dayarr[ii]) == i)
				       { logofile = "drawable/ig"+logoarr[ii] ;
				       msgi[i] = "entahlah" ;
				       // logofile already holds "type/name", so no separate type is passed. For
				       // example, logonya "0003" resolves the drawable ig0003.
				       int idimg = getResources().getIdentifier(logofile, null, getActivity().getPackageName());
				       Drawable drawable = getResources().getDrawable(idimg);
				       imgv[i].setImageDrawable(drawable );
				       imgv[i].setPadding(0, 20, 20, 0);
				       }
				      }
				      imgv[i].setOnClickListener(new View.OnClickListener() {
				    	  // Copies i at creation time. The field i keeps changing and ends at 32
				    	  // after the loop, so reading it inside onClick would give 32 for every
				    	  // cell.
				    	  final int day = i;
							
							@Override
							public void onClick(View v) {
						       // The day is zero-padded, so day 7 asks for datenya '20200507'.
						       // This query runs on every tap, including days that show no icon.
						       dbCursor = oprDatabase.selectdata(db, "SELECT  messagenya,logonya FROM kalender_agenda where datenya="+"'2020"+"05"+String.format("%02d",day)+"' ");
						    		// Without an entry for the day nothing is shown; with several,
						    		// only the first row's message appears.
						    		if(dbCursor.moveToFirst())
									{
						    			String messagenya = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));  
						    		    String logona = dbCursor.getString(dbCursor.getColumnIndex("logonya"));
										    final Dialog dialog = new Dialog(v.getContext());
										    
										    dialog.setContentView(R.layout.output_dialog);
										    // For day 7 the title reads "Agenda  07 / 05 / 2020
										    // :".
										    dialog.setTitle("Agenda  "+String.format("%02d",day)+" / 05 / 2020 :");
										    EditText oedittext = (EditText) dialog.findViewById(R.id.oedittext);									    										    
										    oedittext.setText(messagenya);
										    Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
										    // if button is clicked, close the custom dialog
										    dialogButtonOK.setOnClickListener(new View.OnClickListener() {															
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
			// The banner from the layout gets an AdRequest with default settings; loadAd fetches
			// the ad asynchronously, so the view is returned without waiting.
			AdView mAdView = (AdView) iroot.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);

		    
			
			return iroot;
	}
	
	    

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The page opens its own helper in onCreateView, so it closes it with its view.
		oprDatabase.close();
	}
}
