/*
 * Dialog button listener that reads the field's current text when a button is pressed and forwards
 * which and that text to the callback, like SingleInputClickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class SingleInputConfirmListener implements DialogInterface.OnClickListener {

	final EditText inputField;
	final TextCallback callback;

	SingleInputConfirmListener(EditText inputField, TextCallback callback) {
		super();
		this.inputField = inputField;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String text = inputField.getText().toString();
		callback.onText(which, text);
	}
}
