package zoel.kalender_indo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy_new2 layout and keeps no state of its own.
 */
public class Privacy extends Activity {

	@Override
	public void onCreate(Bundle bundle) {
	    super.onCreate(bundle);
	// We have to provide a Layout;
	setContentView(R.layout.privacy_new2);
	}
	 
}
