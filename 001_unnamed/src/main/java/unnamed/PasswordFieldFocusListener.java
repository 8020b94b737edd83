/*
 * Writes the password field's current text back into it whenever the field loses focus; gaining
 * focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

public class PasswordFieldFocusListener implements View.OnFocusChangeListener {

	final LoginActivity outer;
	final EditText edt;

	public PasswordFieldFocusListener(LoginActivity activity, EditText editText) {
		this.outer = activity;
		this.edt = editText;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			edt.setText(edt.getText());
		}
	}
}
