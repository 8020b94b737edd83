/*
 * Text watcher on an input that deletes just-typed characters whenever the whole text fails the
 * dial pattern check.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class LengthLimitTextWatcher implements TextWatcher {
    final EditText input;

    LengthLimitTextWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Any exception from the check or the edit is swallowed, so a bad edit does not reach the
        // caller.
        try {
            // remove the just inserted characters when the text is not accepted
            if(!PhoneFormatter.isDialPattern(text) && text.length() > 0) {
                int length = this.input.getText().length();
                // Keeps the replace inside the current text; for example, inserting 2 characters
                // at start 5 needs a length of at least 7.
                if(length > start && length >= start + count) {
                    this.input.getText().replace(start, start + count, "");
                }
            }
        } catch (Exception e) {
            ;
        }

    }
}
