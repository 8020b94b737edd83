/*
 * Forwards the login notification to the activity's account-event handler; it holds no state
 * beyond the activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class QQLoginCallback
implements LoginCallback
{

	public QQLoginCallback(QQLoginActivity activity)
    {
		this.activity = activity;
    }

    final QQLoginActivity activity;

    public void onLogin()
    {
        QQLoginActivity.invokeOnAccountEvent(activity);
    }
}
