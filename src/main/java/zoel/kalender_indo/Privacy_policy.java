package zoel.kalender_indo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Uses the same privacy_new2 layout as Privacy.
 */
public class Privacy_policy extends Activity {

	@Override
	public void onCreate(Bundle bundle) {
	    super.onCreate(bundle);
	// We have to provide a Layout;
	setContentView(R.layout.privacy_new2);
	}
	 
}
