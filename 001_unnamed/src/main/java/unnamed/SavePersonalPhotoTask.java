/*
 * Uploads a profile photo change in the background behind a cancellable progress dialog.
 * onPreExecute shows the dialog wired to PhotoDialogClickListener. savePhoto then calls
 * uploadPhoto, which creates the shared uploadHandle and passes a PhotoUploadListener that feeds
 * reportProgress. After a zero result for info type 1 with deleteTempId set, the local photo data
 * is deleted or saved and a contact cache reload is scheduled. showSaveResult turns the result
 * code into a toast and tells the weakly held callback.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.tencent.qqphonebook.R;

public class SavePersonalPhotoTask extends ActivityBackgroundTask {

    WeakReference callbackRef;

    /**
     * A new handle is created on each upload and passed to the sync call; the dialog's positive
     * button sets its cancelled flag. It is null before the first upload.
     */
    ProgressInfo uploadHandle;

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        showSaveResult(activity, (Integer) result);
    }

    @Override
    protected void handleProgress(Object[] progress) {
        reportProgress((Integer[]) progress);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return savePhoto(params);
    }


    public SavePersonalPhotoTask(Activity activity, SavePhotoCallback callback) {
        super(activity);
        callbackRef = new WeakReference(callback);
    }


    /**
     * Expects five params: an Integer type, a String temp id, a byte[] buffer and two Booleans. A
     * missing or wrongly typed param, including a null that fails to unbox, returns -100.
     */
    protected Integer savePhoto(Object... params) {
        int infoType = 0;
        String tempId = null;
        byte[] buffer = null;
        boolean deleteTempId = false;
        boolean deleteBuffer = false;
        try {
            infoType = (Integer) params[0];
            tempId = (String) params[1];
            buffer = (byte[]) params[2];
            deleteTempId = (Boolean) params[3];
            deleteBuffer = (Boolean) params[4];
        } catch (Exception ex) {
            Logger.log("SavePersonalPhotoTask", "SavePersonalPhotoTask："
                    + "传入参数不合法");
            return -100;
        }
        if (!MicroMsgEngine.getInstance().isConnected()) {
            return -11; // 未登录
        }

        // The upload runs before the friend lookup, so a -112 result can follow an upload that has
        // already finished.
        int result = uploadPhoto(infoType, tempId, deleteTempId, deleteBuffer, buffer,
            new PhotoUploadListener(this));
        if (result != 0) {
            return result;
        }
        DownloadTask myInfo = FriendEngine.getInstance().findFriendById(
            AccountInfo.getInstance().getQxinId(), true);
        if (myInfo == null) {
            return -112; // 朋友记录无效
        }
        // Example: type 1 with deleteTempId true, a null buffer and deleteBuffer true deletes the
        // stored records for the user. The same case with a non-null buffer stores the buffer
        // together with the current time.
        if (infoType == 1 && deleteTempId) {
            if (buffer == null && deleteBuffer) {
                new UserInfoStore().deleteByFriend(myInfo.getCurrentSize());
            } else if (buffer != null) {
                // Time in whole seconds: milliseconds divided by 1000.
                long currentDate = System.currentTimeMillis() / 1000L;
                if (myInfo != null) {
                    new UserInfoStore().saveLongAndBlob(myInfo.getCurrentSize(),
                        currentDate, buffer);
                }
            }
            // Both steps run after either local change, so the contact tab's flag is cleared and
            // the cache reload is scheduled.
            TabContactActivity.skipNextResume = false;
            ContactEngine.getInstance().scheduleCacheReload();
        }
        // At this point result is 0, since any nonzero code was already returned above.
        return result;
    }


    /**
     * Uses the same code-to-message mapping as the card task, except that success does not close
     * the activity.
     */
    protected void showSaveResult(Activity activity, Integer result) {
        if (DialogUtil.isDialogShowing()) {
            DialogUtil.dismissDialog();
        }
        String text = "";
        switch (result.intValue()) {
            case -18:
                text = "无网络连接，请检查手机网络设置";
                ToastUtils.showToastWithDuration(text, Toast.LENGTH_SHORT);
                break;
            case -11:
                text = "未登录，无法保存头像";
                ToastUtils.showToastWithDuration(text, Toast.LENGTH_SHORT);
                break;
            case 0:
                text = activity.getString(R.string.setting_profile_saved);
                ToastUtils.showToastWithDuration(text, Toast.LENGTH_SHORT);
                break;
            case -103:
                text = activity.getString(R.string.err_unsupported_chat_mode);
                ToastUtils.showToastWithDuration(text, Toast.LENGTH_SHORT);
                break;
            default:
                text = "请稍后再试(Error=" + result + ")";
                ToastUtils.showToastWithDuration(text, Toast.LENGTH_SHORT);
                break;
        }
        if (callbackRef != null) {
            SavePhotoCallback photoCallback = (SavePhotoCallback) callbackRef.get();
            if (photoCallback != null) {
                photoCallback
                    .onResult(result == 0 ? true : false);
            }
        }
    }


    @Override
    protected void onPreExecute(Activity activity) {
        super.onPreExecute(activity);
        // The cancel button goes to PhotoDialogClickListener, which can flag uploadHandle while
        // the upload runs.
        DialogUtil.showMessageDialog(activity, R.string.setting_appearance_saving_photo,
            R.string.setting_appearance_now_saving_photo, R.string.cancel, new PhotoDialogClickListener(this));
    }


    protected void reportProgress(Integer... values) {
        super.handleProgress(values);
        // A null or empty array still reaches the base class but changes nothing else.
        if (values == null || values.length <= 0) {
            return;
        }
        // Progress is applied only when isShowing returns true; a value of exactly 100 then
        // closes the dialog.
        if (DialogUtil.isDialogShowing()) {
            DialogUtil.setProgress(values[0].intValue());
            if (100 == values[0].intValue()) {
                DialogUtil.dismissDialog();
            }
        }
    }


    /**
     * Sends a single type/value pair plus the raw buffer, and returns the code from
     * syncUserInfoData unchanged.
     */
    private int uploadPhoto(int infoType, String tempId, boolean deleteTempId,
                            boolean deleteBuffer, byte[] buffer, TransferProgressListener progressListener) {
        ArrayList<Integer> infoTypes = new ArrayList<Integer>();
        ArrayList<String> infoValues = new ArrayList<String>();
        infoTypes.add(infoType);
        infoValues.add(tempId);
        // Assigned before the sync call starts, so the dialog's click handler can reach the handle
        // while the upload is in progress.
        uploadHandle = new ProgressInfo();
        int network = FriendEngine.getInstance().syncUserInfoData(infoTypes,
            infoValues, deleteTempId, deleteBuffer, true, buffer, progressListener,
            uploadHandle);
        return network;
    }


    @Override
    public void cancelTask(Object... params) {
        super.cancelTask(params);
    }

}
