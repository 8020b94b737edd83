/*
 * Inserts the clipboard text at the cursor of the number input when the paste item is chosen, then
 * moves the cursor to the end of the field.
 */
package unnamed;

import android.content.DialogInterface;

class PasteClickListener implements DialogInterface.OnClickListener {
    final DialPadController owner;
    final CharSequence text;

    PasteClickListener(DialPadController dialPadController, CharSequence str) {
        owner = dialPadController;
        text = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String head;
        int cursor = owner.mInputPadView.getNumberInput().getSelectionStart();
        // A cursor of 0 or -1 gives an empty head, and the tail starts at max(cursor, 0). For
        // example, input 1234 with the cursor at 2 and text 99 becomes 129934.
        if (cursor > 0) {
            head = owner.mInputPadView.getNumberInput().getText().subSequence(0, cursor).toString();
        } else {
            head = "";
        }
        String tail = cursor < owner.mInputPadView.getNumberInput().getText().length() ? owner.mInputPadView.getNumberInput().getText().subSequence(Math.max(cursor, 0), owner.mInputPadView.getNumberInput().getText().length()).toString() : "";
        String total = head + text + tail;
        owner.setInputText(total);
        // The cursor lands at the end of the whole field, not right after the pasted text.
        owner.mInputPadView.getNumberInput().setSelection(owner.mInputPadView.getNumberInput().length());
    }
}
