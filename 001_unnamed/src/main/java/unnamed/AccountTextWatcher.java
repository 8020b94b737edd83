package unnamed;

import android.text.Editable;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

/**
 * Watches the login screen's account field: the typed account becomes the screen's user name, and
 * the last failure tip goes away.
 */
public class AccountTextWatcher extends InputTextWatcher {

    public AccountTextWatcher(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.userName = s.toString();
        super.afterTextChanged(s);
    }
}
