/*
 * Handles the login button: with a nonzero account id it stores a flag in settings, sets a result
 * code chosen by an intent extra and finishes; otherwise it shows a dialog whose answers go to the
 * activity's dialog callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class QQLoginButtonListener
implements View.OnClickListener
{

    public QQLoginButtonListener(QQLoginActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if(AccountInfo.getInstance().getQxinId() != 0L)
        {
            ConfigManager.getInstance().getSettings().putBoolean("BELNONOR_USE_QMSG", true);
            Intent resultIntent = new Intent();
            // The extra defaults to 7: type 2 gives result 100, 3 gives 105 and 7 gives 8, and any
            // other type sets no result before finishing.
            switch(activity.getIntent().getIntExtra("qq_login_type", 7))
            {
            case 2:
                activity.setResult(100, resultIntent);
                break;

            case 3:
                activity.setResult(105, resultIntent);
                break;

            case 7:
                activity.setResult(8, resultIntent);
                break;
            }
            activity.finish();
        } else
        {
            StartupRouter.showEulaDialog(activity, activity.getString(2131166722), activity.getString(2131165195), false, QQLoginActivity.getDialogCallback(activity));
        }
    }

    final QQLoginActivity activity;
}
