/*
 * Passes the editor text to KeyUtil.limitLength with a limit of 20 after every change, then has
 * the activity update its count text. beforeTextChanged keeps the text as it was before each
 * change in beforeText.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

public class SignatureTextWatcher implements TextWatcher {

    public SignatureTextWatcher(SignatureSetActivity signatureSetActivity) {
        signatureActivity = signatureSetActivity;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The limit is applied before the count update, so the count reads the text after
        // limitLength.
        KeyUtil.limitLength(s, 20);
        SignatureSetActivity.callUpdateCountText(signatureActivity);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final SignatureSetActivity signatureActivity;
    private CharSequence beforeText;
}
