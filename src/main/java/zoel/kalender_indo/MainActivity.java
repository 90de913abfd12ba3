/*
 * Main screen that shows the month pages in a ViewPager and opens on the current month. onCreate
 * opens the database helper, turns the current month into a page index and gives the adapter a
 * bundle with mode 1. The options menu starts the agenda editor with the visible page index, lets
 * the user choose a background theme that is written to data_theme, or starts the privacy and
 * gallery list screens. The status field reads "normal" after onCreate and "edit" once the editor
 * has been launched.
 */
package zoel.kalender_indo;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Hosts the month pages in a ViewPager and opens on the current month. The menu opens the agenda
 * editor, the theme picker, the privacy screen and the gallery picture list.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {
	 
	 ViewPager viewPager;
	 
	 /**
	  * Created with the activity, so the month shown first is the month at creation time.
	  */
	 Calendar cal = Calendar.getInstance();
	 /**
	  * Pattern "M" gives the month as 1 to 12 with no padding.
	  */
	 SimpleDateFormat month_date = new SimpleDateFormat("M");
	 String month_name = "";
	 /**
	  * Zero-based page index for the current month, e.g. March gives 2.
	  */
	 int myNum = 0;	
	 public  String status;
	 	 
	 private OperasiDatabase oprDatabase=null;
	 private SQLiteDatabase db=null; 
	 private Cursor dbCursor=null;
	 @Override
	 protected void onCreate(Bundle savedInstanceState)  {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_main);
	  
	  this.setstatus("normal");
	       
			          
	  // Kept open for the theme dialog, which writes to data_theme through db.
	  oprDatabase = new OperasiDatabase(this);
	  db= oprDatabase.getWritableDatabase();
		    	 
	  month_name = month_date.format(cal.getTime());
	  // Subtracts 1 so January maps to index 0, e.g. month "7" gives page 6.
	  myNum = Integer.parseInt(month_name)-1;
	   
	    Bundle mode = new Bundle();
	    	 mode.putInt("mode",1);
	    
	  viewPager = (ViewPager) findViewById(R.id.view_pager);
	
	  PagerViewAdapter viewPagerAdapter = new PagerViewAdapter(getSupportFragmentManager(),  mode); 
	 
	   viewPager.setAdapter(viewPagerAdapter);
	 
	  // Select the current month
	   viewPager.setCurrentItem(myNum, true);
	 
	   getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD); 
	 }
 

	 @Override
	 public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	 
	 }
	 
	 @Override
	 public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
	 // Tab positions are used directly as pager page indexes.
	 viewPager.setCurrentItem(tab.getPosition());  
	 }
	 
	 @Override
	 public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	 
	 }
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			

	     	 switch (item.getItemId()) {
	     	 case R.id.action_agenda:
	     		
	     		
	     		  this.setstatus("edit"); 
	     		  // Sends the page index, not the month number, as a string under key_bln, e.g.
	     		  // the July page gives "6".
	     		  int m = viewPager.getCurrentItem();
	     	 		 Intent myIntent = new Intent(MainActivity.this, EditActivity.class);
	    			 myIntent.putExtra("key_bln",String.valueOf(m));  
	    	         startActivity(myIntent);        	         
	    	        
	    	         return true;
	     	 case R.id.action_themebackground:
	     		   	
	     		 	final  AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
	     		 	
	     	       	final View mView = getLayoutInflater().inflate(R.layout.radio_theme, null);
	     	       	mBuilder.setView(mView);
	     	       	final RadioGroup radioGroup = (RadioGroup)mView.findViewById(R.id.radioGroup1);
	     	       	
	     	  	       	
	     		 	mBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	     		 	@Override
	     		 	public void onClick(DialogInterface dialog, int which) {
	     		 	int selectedId = radioGroup.getCheckedRadioButtonId();
	     		 	
	     		 	final RadioButton radioButton = (RadioButton) mView.findViewById(selectedId);
	     		 	   		 	
	     		 	Log.d("alert",selectedId+"");
	     		 	
	     		 	// The choice is matched on the button's visible text, so these strings must
	     		 	// equal the labels in radio_theme.
	     		 	String radiotext = radioButton.getText().toString();
	     		 	
	     			if (radiotext.equals("Default Nature Theme")){
	     				// The update has no where clause, so every row of data_theme changes;
	     				// month pages read the theme only when their view is created.
	     				db.execSQL("update data_theme set themecoiche='bg' ");  
	     			}
	     			else if (radiotext.equals("Sport Theme")){
	     				db.execSQL("update data_theme set themecoiche='sport' ");
	     			}
	     			else if (radiotext.equals("Animal Theme")){
	     				db.execSQL("update data_theme set themecoiche='animal' ");
	     			}
	     			else if (radiotext.equals("Techno Theme")){
	     				db.execSQL("update data_theme set themecoiche='techno' ");
	     			}
	     			else {
	     			// Any other label leaves the theme unchanged and shows a toast.
	     			Toast.makeText(getApplicationContext(),"Nothing Happen",Toast.LENGTH_SHORT).show();
	     			} 
	     		 	}   		
	    
	     		 	});
	    	   		// Cancel adds no work; the dialog just closes.
	    	   		mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    	 		@Override
	    	 		public void onClick(DialogInterface dialog, int which) {
	    	 			
	    	 		}
	    	 	});
	     		 	
	    	   		mBuilder.show();  
	    		return true;  
	     	 case R.id.action_privacy:
	     		Intent s=new Intent(this, Privacy.class);
	     		startActivity(s);
	     		return true;
	     	 case R.id.action_mygallery:
	     		startActivity(new Intent(this, MygalleryList.class));
	     		return true;
	         default:
	             // Unhandled items go to the default menu handling.
	             return super.onOptionsItemSelected(item);
	     	 }

	     }


			/**
			 * @return the status
			 */
			public String getstatus() {
				return status;
			}


			/**
			 * @param status the status to set
			 */
			public void setstatus(String status) {
				this.status = status;
			}	
			

	}
