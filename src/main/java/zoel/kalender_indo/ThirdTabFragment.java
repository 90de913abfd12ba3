/*
 * Tab page whose view is the third_tab_fragment layout, inflated without attaching so the fragment
 * manager adds it.
 */
package zoel.kalender_indo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ThirdTabFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.third_tab_fragment,container, false);
	}

}
