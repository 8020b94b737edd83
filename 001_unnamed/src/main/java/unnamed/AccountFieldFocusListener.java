/*
 * Writes the account field's current text back into it whenever the field loses focus; gaining
 * focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

public class AccountFieldFocusListener implements View.OnFocusChangeListener {
	
	final LoginActivity outer;
	final EditText outField;

	public AccountFieldFocusListener(LoginActivity activity, EditText editText) {
		this.outer = activity;
		this.outField = editText;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Re-sets the field to its own current contents.
			outField.setText(outField.getText());
		}
	}
}
