/*
 * Background task that restores private message data from backup for the lock screen. onPreExecute
 * shows a progress dialog. doInBackground asks the lock's restore helper to restore; on success it
 * sets PRIVATE_MSG_HAS_RESTROE in the settings and sends two events through EventCenter, then
 * sleeps three seconds either way. onPostExecute dismisses the dialog. On success it shows a toast
 * and opens the conversation list with import; on failure it shows a toast and records a report
 * event. In both cases it then finishes the lock screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.lock.Lock;

import java.util.Date;

public class PrivateMsgRestoreTask extends ActivityBackgroundTask
{
	final Lock lock;
	private PrivateMsgRestoreTask(Lock lock)
	{
		this.lock=lock;
	}

	/**
	 * The listener argument is not stored; only the lock is kept.
	 */
	public PrivateMsgRestoreTask(Lock lock, LockChangePasswordListener listener)
	{
		this(lock);
	}

	protected Boolean restoreData(Object... aobj)
    {
        boolean restored = Lock.getRestoreHelper(lock).restoreBackup();
        if (restored)
        {
            ConfigManager.getInstance().getSettings().putBoolean("PRIVATE_MSG_HAS_RESTROE", true);
            EventCenter msgevent = (EventCenter)ServiceLocator.getService("EventCenter");
            // The contact-cache reload event is sent before the change event.
            msgevent.sendEvent("privatemsgevent_contact_cache_reload", 0, 0, 0, null);
            msgevent.sendEvent("privatemsgevent_change", 0, 0, 0, null);
        }
        try
        {
            // The 3000 ms pause runs on the background thread after the restore, so the progress
            // dialog stays up at least that long.
            Thread.sleep(3000L);
        }
        catch (InterruptedException e)
        {
            // An interruption ends the pause early, and the restore result is still returned.
            e.printStackTrace();
        }
        return Boolean.valueOf(restored);
    }

    protected void onRestoreFinished(Activity activity, Boolean result)
    {
        DialogUtil.dismissDialog();
        if (result.booleanValue())
        {
            ToastUtils.showToastWithDuration("\u79C1\u5BC6\u6570\u636E\u6062\u590D\u6210\u529F", Toast.LENGTH_LONG);
            PrivateSpaceManager.openConversationListWithImport(lock, true);
        } else
        {
            ToastUtils.showToastWithDuration("\u79C1\u5BC6\u6570\u636E\u6062\u590D\u5931\u8D25", Toast.LENGTH_SHORT);
            ReportSettings.getInstance().recordEvent(10485, ReportKey.Improt_PrivateMsg_From_SD_Fail, 1, (new Date()).getTime(), false);
        }
        // The lock screen is finished on both the success and the failure path.
        lock.finish();
    }



    @Override
    protected void onPreExecute(Activity activity) {
        DialogUtil.showProgressDialog(((Context) (activity)), "\u6B63\u5728\u6062\u590D", "\u6B63\u5728\u6062\u590D\u79C1\u5BC6\u6570\u636E,\u8BF7\u7A0D\u5019...", false, (DialogInterface.OnCancelListener) null);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return restoreData(aobj);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result)
    {
        onRestoreFinished(activity, (Boolean)result);
    }

}
