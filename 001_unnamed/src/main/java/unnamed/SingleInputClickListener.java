/*
 * Dialog button listener that reads the text field when a button is pressed and passes which and
 * that text to the callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class SingleInputClickListener implements DialogInterface.OnClickListener {

	final EditText inputField;
	final TextCallback callback;

	SingleInputClickListener(EditText inputField, TextCallback callback) {
		this.inputField = inputField;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String text = inputField.getText().toString();
		callback.onText(which, text);

	}
}
