/*
 * Dialog button listener that reads both text fields when a button is pressed. It passes which to
 * the status callback along with both texts.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class DualInputClickListener implements DialogInterface.OnClickListener {

	final EditText firstInput;
	final EditText secondInput;
	final StatusCallback callback;

	DualInputClickListener(EditText firstInput, EditText secondInput, StatusCallback callback) {
		super();
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String firstText = firstInput.getText().toString();
		String secondText = secondInput.getText().toString();
		// The texts go second field first; swapping them would give each callback parameter the
		// other field's text.
		callback.onStatus(which, secondText, firstText);
	}
}
