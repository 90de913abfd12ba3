/*
 * Lets the user add and delete agenda entries for one month of 2020, chosen by the "key_bln"
 * extra, a month index from "0" to "11". onCreate picks the month layout and day count, then wires
 * each day image. A tap opens showInputDialog, which inserts a row into kalender_agenda. A long
 * press asks for confirmation and deletes the rows for that date. Both paths build the same
 * eight-character date key, "2020" plus a two-digit month plus a two-digit day, which is the key
 * the month pages query. The month part is held in dlg_bulan, set once, and the day part in
 * dlg_hari, which each tap or long press rewrites just before it is used.
 */
package zoel.kalender_indo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EditActivity extends Activity {
	
	/**
	 * Database helper and the writable connection it opens in onCreate; the day listeners and
	 * dialog buttons run their SQL through db.
	 */
	private OperasiDatabase oprDatabase = null;
	private SQLiteDatabase db = null;
	private Cursor dbCursor= null;
	
	private RelativeLayout bgutama;
	/**
	 * Day images indexed by day number, taken from views with ids t_1, t_2 and so on.
	 */
	private ImageView[] imgv;	
	/**
	 * i is the loop counter in onCreate, max_arr is the array size set by the month branch, and
	 * id_code_int is the one-based month number.
	 */
	int i,max_arr,id_code_int;
	/**
	 * dlg_bulan and dlg_hari hold the two-digit month and day of the date key; id_code is the raw
	 * month index from the intent.
	 */
	String dlg_bulan,dlg_hari,id_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be one of "0" to "11". A missing extra is null, so the equals call below
		// would throw NullPointerException.
		id_code=getIntent().getStringExtra("key_bln"); 
		if (id_code.equals("0")){ setContentView(R.layout.bln_januari);
			// max_arr is the month's day count plus one, so day numbers index the array directly
			// and slot 0 stays unused. February uses 30, which means 29 days (2020 is a leap year).
			max_arr=32;
		}else if (id_code.equals("1")){ setContentView(R.layout.bln_februari); 
			max_arr=30;
		}else if (id_code.equals("2")){ setContentView(R.layout.bln_maret);
			max_arr=32;
		}else if (id_code.equals("3")){ setContentView(R.layout.bln_april);
			max_arr=31;
		}else if (id_code.equals("4")){ setContentView(R.layout.bln_mei);
			max_arr=32;
		}else if (id_code.equals("5")){ setContentView(R.layout.bln_juni);
			max_arr=31;
		}else if (id_code.equals("6")){ setContentView(R.layout.bln_juli);
			max_arr=32;
		}else if (id_code.equals("7")){ setContentView(R.layout.bln_agustus);
			max_arr=32;
		}else if (id_code.equals("8")){ setContentView(R.layout.bln_september);
			max_arr=31;
		}else if (id_code.equals("9")){ setContentView(R.layout.bln_oktober);
			max_arr=32;
		}else if (id_code.equals("10")){ setContentView(R.layout.bln_november);
			max_arr=31;
		}else if (id_code.equals("11")){ setContentView(R.layout.bln_desember);
			max_arr=32;
		}
		
		// Every month layout is searched for the same container id, so each of them must define
		// ScrollView01; here it gets a plain light gray background.
		bgutama=(RelativeLayout)findViewById(R.id.ScrollView01);
		bgutama.setBackgroundColor(android.graphics.Color.LTGRAY);
	
		oprDatabase = new OperasiDatabase(this);
        // A writable connection is needed because both the insert and the delete below go through
        // db.
        db = oprDatabase.getWritableDatabase();
        
        
      
        CharSequence text = "Tekan Lebih Lama Untuk Menghapus Agenda";		
		int duration = Toast.LENGTH_SHORT;
		// A short hint shown once when the page opens, pointing the user to the long press.
		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
		toast.show();
		
		 
		// Turns the zero-based index into a calendar month and pads it to two digits, e.g. "1"
		// becomes 2 and then "02", the month part of every key built here.
		id_code_int = Integer.parseInt(id_code)+1;
		dlg_bulan = String.format("%02d", id_code_int); 
		
		Resources res=this.getResources();
		imgv = new ImageView[max_arr];	 
		
		// Starts at 1 and stops before max_arr, so with max_arr 30 the days 1 to 29 are wired.
		for(i=1;i<max_arr;i++){
			String uri="t_"+i;
			// The field i keeps changing, so each listener captures its own copy of the day
			// number; reading i inside a listener would give the value left after the loop.
			final int hari=i;
			// Resolves the view id by name at run time, e.g. day 7 gives "t_7". The layout needs
			// one such view per day: a name that is not found yields id 0, findViewById returns
			// null, and the listener call throws.
			int imageResource=res.getIdentifier(uri,"id",getPackageName());       
			imgv[i]=(ImageView)this.findViewById(imageResource);
			imgv[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Pads the day to two digits, e.g. 7 becomes "07", matching the day part of
					// the key.
					dlg_hari = String.format("%02d", hari);
					showInputDialog(dlg_bulan,dlg_hari);
					}	
				});
	 		
			imgv[i].setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) { 
					// Sets the shared day field now; the YES handler reads dlg_bulan and dlg_hari
					// when it is pressed, giving a key such as "20200307" for day 7 of March.
					dlg_hari = String.format("%02d", hari); 
					
					  AlertDialog.Builder builder = new AlertDialog.Builder(EditActivity.this);
					  builder.setTitle("Delete Agenda !!");	 
					  builder.setIcon(R.drawable.icon_delete);
					  builder.setMessage("Are you sure to delete this Agenda?");
					  builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {						
							    // Matches on datenya alone, so every entry saved under that date
							    // is removed, not just one.
							    db.execSQL("Delete from kalender_agenda where datenya='2020"+dlg_bulan+dlg_hari+"' ");					      						   					      						     
							    dialog.dismiss(); 
							}
						});   
					  builder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {						
								dialog.dismiss(); 
							}
						});   
					  builder.show();	
				// Returning true marks the long press as handled, so the view does not also report
				// a normal click and open the input dialog.
				return true;
				}
			});  
			
		}
		
	}	
	/**
	 * Builds and shows the entry dialog for one date; bln_ins and tgl_ins are the two-digit month
	 * and day, which the OK handler captures to form the stored key.
	 */
	private void showInputDialog(final String bln_ins, final String tgl_ins) {
		
		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(EditActivity.this);
		View mView = layoutInflaterAndroid.inflate(R.layout.input_dialog, null);
		AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(EditActivity.this);
		alertDialogBuilderUserInput.setView(mView);
		
		TextView tgl_bln = (TextView) mView.findViewById(R.id.dlg_txt);	
		// The label shows the date day first, e.g. "07/03 / 2020", while the stored key is ordered
		// year, month, day.
		tgl_bln.setText("Agenda : "+ tgl_ins+"/"+bln_ins +" / 2020 : ");
		
		final EditText userInputDialogEditText = (EditText) mView.findViewById(R.id.edittext);
		
		final RadioGroup radioGroup = (RadioGroup) mView.findViewById(R.id.group_pic);   
		// The first logo starts highlighted in yellow; the change listener below then moves the
		// highlight.
		final RadioButton rbtn1=(RadioButton) mView.findViewById(R.id.radio_pos1);rbtn1.setBackgroundColor(android.graphics.Color.YELLOW);
		final RadioButton rbtn2=(RadioButton) mView.findViewById(R.id.radio_pos2);
		final RadioButton rbtn3=(RadioButton) mView.findViewById(R.id.radio_pos3);
		final RadioButton rbtn4=(RadioButton) mView.findViewById(R.id.radio_pos4);
		final RadioButton rbtn5=(RadioButton) mView.findViewById(R.id.radio_pos5);
		final RadioButton rbtn6=(RadioButton) mView.findViewById(R.id.radio_pos6);
		final RadioButton rbtn7=(RadioButton) mView.findViewById(R.id.radio_pos7);
		final RadioButton rbtn8=(RadioButton) mView.findViewById(R.id.radio_pos8);

		// Each case paints the checked button yellow and the other seven white, so one logo at a
		// time shows as chosen; ids not listed leave the colors as they are.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
	            switch (checkedId) {
	            case R.id.radio_pos1:
	            	rbtn1.setBackgroundColor(android.graphics.Color.YELLOW);
	        		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	        		 
	            	break;
	            case R.id.radio_pos2:
	            	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn2.setBackgroundColor(android.graphics.Color.YELLOW);
	        		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                	            	
	            	break;
	            case R.id.radio_pos3:
	            	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn3.setBackgroundColor(android.graphics.Color.YELLOW);
	        		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                
	            	break;
	            case R.id.radio_pos4:
					rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn4.setBackgroundColor(android.graphics.Color.YELLOW);
	        		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
	        		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                
	            	break;
	            case R.id.radio_pos5:
		        	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn5.setBackgroundColor(android.graphics.Color.YELLOW);
		    		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                
		        	break;		            	
	            case R.id.radio_pos6:
		        	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn6.setBackgroundColor(android.graphics.Color.YELLOW);
		    		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                
		        	break;
	            case R.id.radio_pos7:
		        	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn7.setBackgroundColor(android.graphics.Color.YELLOW);
		    		rbtn8.setBackgroundColor(android.graphics.Color.WHITE);	                
		        	break;
	            case R.id.radio_pos8:
		        	rbtn1.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn2.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn3.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn4.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn5.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn6.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn7.setBackgroundColor(android.graphics.Color.WHITE);
		    		rbtn8.setBackgroundColor(android.graphics.Color.YELLOW);	                
		        	break;
	            default:
	                // Nothing to do
	            }
	        }
	    });
		 
		
		// Not cancelable, so the back key or a touch outside does not close the dialog; only OK or
		// Cancel ends it.
		alertDialogBuilderUserInput
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialogBox, int id) {
	
			String code_logos = null;
			
			// Maps the checked button to a four-digit code such as "0003". The month pages prefix
			// it with "ig" to find the drawable, e.g. "ig0003". If nothing is checked, the switch
			// falls to default and code_logos stays null.
			switch(radioGroup.getCheckedRadioButtonId()) {
	        case R.id.radio_pos1:
	            code_logos="0001";	            
	            break;
	        case R.id.radio_pos2:
	        	code_logos="0002";	            
	        	break;
	        case R.id.radio_pos3:
	        	code_logos="0003";	            	
	        	break;
	        case R.id.radio_pos4:
	        	code_logos="0004";	            
	        	break;
	        case R.id.radio_pos5:
	        	code_logos="0005";		            
	        	break;
	        case R.id.radio_pos6:
	        	code_logos="0006";		            
	        	break;
	        case R.id.radio_pos7:
	        	code_logos="0007";		            
	        	break;
	        case R.id.radio_pos8:
	        	code_logos="0008";		            
	        	break;
	        default:
	            // Nothing to do
	        }	
		
			 
			 // The values are bound as arguments, so quotes in the message need no escaping. The
			 // key is "2020" plus month plus day, e.g. "20200307". Pressing OK again for the same
			 // date adds another row rather than replacing the first one. String.valueOf on a null
			 // code_logos stores the text "null".
			 db.execSQL("insert into kalender_agenda (datenya, messagenya, logonya)" +
					" values(?,?,?)", new Object[]{"2020"+bln_ins+tgl_ins, userInputDialogEditText.getText().toString(), String.valueOf(code_logos)});
			  
			 String strSQL = "insert into kalender_agenda (datenya, messagenya, logonya)" +
				" values('2020"+bln_ins+tgl_ins+"','"+userInputDialogEditText.getText().toString()+"','"+code_logos+"'); " ; 
			}
		}).setNegativeButton("Cancel",
		new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialogBox, int id) {
		// Closes the dialog without writing anything.
		dialogBox.cancel();
		}
				});
		
		AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
		alertDialogAndroid.show();
	}
 
}
