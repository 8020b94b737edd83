package unnamed;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

/**
 * Passes account events on to the login activity.
 */
public class QQLoginCallback
implements AccountCallback
{

	public QQLoginCallback(QQLoginActivity activity)
    {
		this.activity = activity;
    }

    final QQLoginActivity activity;

    public void onAccountEvent()
    {
        QQLoginActivity.invokeOnAccountEvent(activity);
    }
}
