/*
 * Dialog button listener with an empty click handler, for a button that only needs a listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.FilterSettingView;

public class FilterEditNoopListener implements DialogInterface.OnClickListener {

	final FilterSettingView view;

	public FilterEditNoopListener(FilterSettingView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
