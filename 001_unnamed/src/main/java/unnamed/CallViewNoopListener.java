/*
 * Dialog button listener whose click does nothing, for a button that needs a listener but has no
 * action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;

public class CallViewNoopListener implements DialogInterface.OnClickListener {

	final CallView view;

	public CallViewNoopListener(CallView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
