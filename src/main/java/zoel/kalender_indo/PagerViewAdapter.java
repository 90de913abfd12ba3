/*
 * Supplies a fragment pager with twelve month pages, January to December, each built fresh by
 * getItem. The pager reads getCount for the page total and then asks getItem for the fragment at
 * each zero-based position.
 */
package zoel.kalender_indo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PagerViewAdapter extends FragmentPagerAdapter {
	
	private final Bundle fragmentBundle;
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat month_date = new SimpleDateFormat("MM");
	String month_name = "";
		
		
	// constructor
	public PagerViewAdapter(FragmentManager fm, Bundle bundle) {
		super(fm);
			
		fragmentBundle = bundle;		
	}

	public class bulan_saiki {
		 
	  

	 
		
	}
	

	@Override
	public Fragment getItem(int index) {
		
		Fragment fragment = new Fragment();
		
		fragment.setArguments(fragmentBundle);
		
		// Positions are zero-based months: 0 gives the January page and 11 the December page.
		switch (index) {
		
		case 0:
			// Bulan Januari
			
			fragment = new Januari();
			break;
	
		case 1:
			// bulan Februari
			fragment = new Februari();
			break;
	
		case 2:
			// bulan Maret
			fragment = new Maret();
			break;
			
		case 3:
			// bulan April
			fragment = new April();
			break;
		case 4:
			// bulan Mei
			fragment = new Mei();
			break;
		case 5:
			// bulan Juni
			fragment = new Juni();
			break;
		case 6:
			// bulan Juli
			fragment = new Juli();
			break;
		case 7:
			// bulan Agustus
			fragment = new Agustus();
			break;
		case 8:
			// bulan September
			fragment = new September();
			break;
		case 9:
			// bulan Oktober
			fragment = new Oktober();
			break;
		case 10:
			// bulan November
			fragment = new November();
			break;
		case 11:
			// bulan Desember
			fragment = new Desember();
			break;
		// A position outside 0 to 11 falls back to the January page instead of returning null.
		default:
			fragment = new Januari();
			break;
		}
		
		return fragment;
	}
		

	/**
	 * Twelve pages, so the pager only requests positions 0 to 11 and the default branch in getItem
	 * is not reached through the pager.
	 */
	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 12;
	}	
	
	
	
}
