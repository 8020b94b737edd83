/*
 * Saves new avatar bytes for the current contact in the background behind a progress dialog. The
 * dialog is shown in onPreExecute and kept through a WeakReference; after writeBlob returns,
 * onSaveResult dismisses it if it is still showing, then either shows a failure toast or clears
 * the activity's photo-modified flag and reloads the avatar view.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.lang.ref.WeakReference;

public class SaveAvatarTask extends ActivityBackgroundTask {

    final ContactDetailActivity activity;
    private WeakReference dialogRef;
    private byte avatarData[];

    protected Object doInBackground(Object aobj[])
    {
        return saveAvatar((Void[])aobj);
    }

    protected void onPostExecute(Activity activRity, Object aobj)
    {
        onSaveResult(activRity, (Boolean)aobj);
    }

    public SaveAvatarTask(ContactDetailActivity activity, byte avatarBytes[])
    {
        super();
        this.activity = activity;
        avatarData = null;
        avatarData = avatarBytes;
    }

    protected void onPreExecute(Activity ownerActivity)
    {
        // A weak reference lets the dialog be collected with the activity; a null result later
        // just skips the dismiss.
        dialogRef = new WeakReference(ProgressDialog.show(activity, null, "\u6B63\u5728\u4FDD\u5B58\u5934\u50CF"));
    }

    protected Boolean saveAvatar(Void avoid[])
    {
        return Boolean.valueOf(ContactsProvider.getInstance().writeBlob(ContactDetailActivity.getContactId(activity), avatarData));
    }

    protected void onSaveResult(Activity ownerActivity, Boolean saved)
    {
        // Dismiss errors, for instance when the window is already gone, are logged so the result
        // handling below still runs.
        try
        {
            ProgressDialog progressdialog = (ProgressDialog)dialogRef.get();
            if(progressdialog != null && progressdialog.isShowing())
                progressdialog.dismiss();
        }
        catch(Exception exception)
        {
            Logger.log("ContactDetailActivity", new Object[] {
                    exception
            });
        }
        // saveAvatar wraps writeBlob's result with Boolean.valueOf, so the value here is never
        // null.
        if(!saved.booleanValue())
        {
            ToastUtils.showToastWithDuration("\u4FDD\u5B58\u56FE\u50CF\u5931\u8D25", Toast.LENGTH_SHORT);
        } else
        {
            // The modified flag is cleared only after a successful write, so a failed save keeps
            // the photo marked as changed.
            ContactDetailActivity.setPhotoModified(activity, false);
            ContactDetailActivity.getAvatar(activity).setContact(ContactDetailActivity.getContactId(activity), 0);
        }
    }
}
