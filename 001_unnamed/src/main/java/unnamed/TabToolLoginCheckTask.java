/*
 * Checks login for the tools tab in the background. doInBackground sets the engine online, waits
 * three seconds and returns the result; onPostExecute passes it to onLoginChecked. That method
 * clears the checking flag and resets the login stamp to 0 on success or when there is no network.
 * Once the stamp is 0 it cancels queued 223 messages, then refreshes the views and login state.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.R;

public class TabToolLoginCheckTask extends ActivityBackgroundTask
{
    final TabToolActivity activity;

    public TabToolLoginCheckTask(TabToolActivity activity)
    {
        super();
        this.activity = activity;
        Logger.debug("asyncTask", "CheckLoginingTask");
    }

    protected Boolean checkLogin(Object[] Object) {
        boolean loginOk = MicroMsgEngine.getInstance().setOnline(true);
        try {
            // The 3000 ms pause happens whatever the result; an interrupt is only logged, and
            // loginOk is still returned.
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
        	Logger.warn("CheckLoginingTask", new Object[]{e});
        }
        return loginOk;
    }

    protected void onLoginChecked(Activity ownerActivity, Boolean loginOk)
    {
    	TabToolActivity.setCheckingLogin(this.activity, false);
        if (loginOk.booleanValue()) {
        	TabToolActivity.setLoginStamp(this.activity, 0L);
        } else if (!NetworkStateUtil.isNetworkConnected2()) {
        	TabToolActivity.setLoginStamp(this.activity, 0L);
            ToastUtils.showToastResWithDuration(R.string.m_str_tip_2, Toast.LENGTH_SHORT);
        }
        if (TabToolActivity.getLoginStamp(this.activity) == 0L)
        {
            TabToolActivity.getHandler(this.activity).removeMessages(223);
        }
        TabToolActivity.refreshViews(this.activity);
        this.activity.updateLoginState();
    }

    @Override
    protected Object doInBackground(Object[] Object)
    {
        return checkLogin(Object);
    }

    @Override
    protected void onPostExecute(Activity ownerActivity, Object result)
    {
        onLoginChecked(ownerActivity, (Boolean)result);
    }
}
