/*
 * Loads contact data for ContactDetailActivity off the main thread, then refreshes or leaves the
 * screen. When isQCardMode is true it only checks hasQCardContactDetail; otherwise it loads the
 * contact detail, gets the friend number through an AtomicReference, and in friend-setting mode
 * with a positive contact id also loads the friend record. On the main thread, showResult then
 * toasts as needed and either refreshes the views or, when no contact was loaded, opens the launch
 * activity and finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.concurrent.atomic.AtomicReference;

public class LoadContactTask extends AsyncTask {

    final ContactDetailActivity activity;
    /**
     * Written on the worker thread and read in showResult; set only in the isQCardMode path.
     */
    boolean needsToast;

    private LoadContactTask(ContactDetailActivity activity)
    {
        super();
        this.activity = activity;
        needsToast = false;
    }

    public LoadContactTask(ContactDetailActivity activity, ContactDetailClickListener listener)
    {
        this(activity);
    }

    protected Object doInBackground(Object params[])
    {
        return loadContactInBackground(params);
    }

    protected void onPostExecute(Object result)
    {
        showResult((Boolean)result);
    }

    protected void onPreExecute()
    {

    }

    /**
     * Runs on a worker thread and writes results straight into the activity through its static
     * setters; the return value is always null, so showResult decides only from the activity state
     * and needsToast.
     */
    protected Boolean loadContactInBackground(Object params[])
    {
        if(ContactDetailActivity.isQCardMode(activity)) {
            needsToast = ContactDetailActivity.hasQCardContactDetail(activity);
        } else
        {
            ContactDetailActivity.setContact(activity, ContactEngine.getInstance().getContactDetail(ContactDetailActivity.getContactId(activity)));
            AtomicReference atomicreference = new AtomicReference();
            // The friend number is read back below from the reference handed to setFriendNumber.
            ContactDetailActivity.setFriendNumber(activity, atomicreference);
            if(ContactDetailActivity.isFriendSettingMode(activity) && ContactDetailActivity.getContactId(activity) > 0) {
                long friendId = PhoneFormatter.parseContactId((String)atomicreference.get());
                DownloadTask downloadtask = FriendEngine.getInstance().getFriend(friendId);
                // The task's getCurrentSize is narrowed to int and used as the record key.
                if(downloadtask != null)
                    ContactDetailActivity.setFriendRecord(activity, FriendEngine.getInstance().getRecord((int)downloadtask.getCurrentSize()));
            }
        }
        return null;
    }

    protected void showResult(Boolean result)
    {
        if(needsToast) {
            ToastUtils.showToastResWithDuration(0x7f0707e3, Toast.LENGTH_LONG);
        }
        // A missing contact ends the screen: a toast appears only when a non-zero id was given,
        // then the launch activity is started with the MAIN action and this activity finishes.
        if(ContactDetailActivity.getContact(activity) == null) {
            if(ContactDetailActivity.getContactId(activity) != 0) {
                ToastUtils.showToastResWithDuration(0x7f0704dc, Toast.LENGTH_SHORT);
            }
            Intent intent = new Intent();
            intent.setClassName(activity, "com.tencent.qqphonebook.ContactsLaunchActivity");
            intent.setAction("android.intent.action.MAIN");
            activity.startActivity(intent);
            activity.finish();
        } else
        {
            activity.updateViews();
        }
    }
}
