// Stand-in for the ad service's banner view: there is no ad service here, so it shows no ad.
// It holds only what the month pages call: it inflates from a layout and takes loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the request and loads nothing: no ad service is reached. */
	public void loadAd(AdRequest request) {
	}
}
