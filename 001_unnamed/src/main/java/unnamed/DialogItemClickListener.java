/*
 * List item listener for a custom dialog. It dismisses the dialog if it is still showing, then
 * forwards the row position to the optional listener as its which argument.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {

	final CustomAlertDialog dialog;
	final DialogInterface.OnClickListener listener;

	DialogItemClickListener(CustomAlertDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
		
		if(listener != null) {
			listener.onClick(dialog, position);
		}
	}
}
