/*
 * Dialog button handler that reads the input text when a button is pressed and passes it, with the
 * pressed button code, to a text callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class TextInputConfirmListener implements DialogInterface.OnClickListener {
    final EditText input;
    final TextCallback callback;

    TextInputConfirmListener(EditText input, TextCallback callback) {
        this.input = input;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read at click time, so the callback gets exactly what is in the field at that moment.
        String text = this.input.getText().toString();
        this.callback.onText(which, text);
    }
}
