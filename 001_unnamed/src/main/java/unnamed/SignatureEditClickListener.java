package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

/**
 * The edit click delegates to confirmExitFor on the activity, passing only the activity it was
 * built with.
 */
public class SignatureEditClickListener implements android.view.View.OnClickListener {

    public SignatureEditClickListener(SignatureSetActivity signatureSetActivity) {
        signatureActivity = signatureSetActivity;
    }


    @Override
    public void onClick(View view) {
        SignatureSetActivity.callConfirmExit(signatureActivity);
    }

    final SignatureSetActivity signatureActivity;
}
