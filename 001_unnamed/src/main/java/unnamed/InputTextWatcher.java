package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

/**
 * Watches the login screen's password and verify-code fields: typing again takes the last
 * failure tip away.
 */
public class InputTextWatcher implements TextWatcher {
    final LoginActivity activity;

    public InputTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        LoginActivity.doShowTip(activity, "");
    }
}
