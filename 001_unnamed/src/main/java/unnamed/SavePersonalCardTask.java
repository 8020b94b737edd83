/*
 * Saves the user's profile card in the background and reports the outcome on the UI thread.
 * saveCard filters the key/value list it is given, may add the app nickname, and adds blank
 * entries for missing fields. It then uploads every entry not of type 1 through syncUserInfoData.
 * Only when that returns 0 does it replace the local records and update the display name.
 * showSaveResult turns the integer result into a toast, closes the activity on success, and tells
 * the weakly held callback whether the result was zero.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import com.tencent.qqphonebook.R;

public class SavePersonalCardTask extends ActivityBackgroundTask {

    /**
     * Held weakly so the task does not keep the callback alive; the reference may be cleared
     * before the result arrives.
     */
    WeakReference callbackRef;
    /**
     * Fixed at construction; when true, onPreExecute shows a wait dialog.
     */
    private boolean showProgress;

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
        // The Integer returned here is what onPostExecute later casts and hands to showSaveResult.
        return saveCard(params);
    }


    public SavePersonalCardTask(Activity activity, SaveCardCallback callback, boolean isShowProgress) {
        super(activity);
        showProgress = isShowProgress;
        callbackRef = new WeakReference(callback);
    }


    /**
     * Returns 0 on success. It returns -100 for a bad argument, -11 when not connected, -112 when
     * the user's own friend record is missing, and otherwise the nonzero code from
     * syncUserInfoData.
     */
    protected Integer saveCard(Object... param) {
        ArrayList userInfo = null;
        try {
            // A failed cast or an empty params array throws here and is reported as -100.
            userInfo = (ArrayList) param[0];
        } catch (Exception ex) {
            Logger.log("SavePersonalCardTask", "SavePersonalCardTask："
                    + "传入参数不合法");
            return -100;
        }
        if (userInfo == null) {
            Logger.log("SavePersonalCardTask", "SavePersonalCardTask："
                    + "传入参数不合法");
            return -100; // 系统错误
        }
        if (!MicroMsgEngine.getInstance().isConnected()) {
            return -11; // 未登入
        }
        DownloadTask myInfo = FriendEngine.getInstance()
            .findFriendById(AccountInfo.getInstance().getQxinId(), true);
        if (myInfo == null) {
            return -112; // 朋友记录无效
        }

        // 应用昵称
        String appName = null;
        // The alias is only taken when hasUnreadMessages returns true; otherwise appName stays
        // null and no type-3 entry is appended later.
        if (ActivityLauncher.hasUnreadMessages()) {
            appName = AccountInfo.getInstance().getDisplayAlias();
        }
        int appNameState = 0;
        ArrayList<KeyValuePair> userInfoFiltered = new ArrayList<KeyValuePair>();
        String displayName = null;
        // Entries of type 1 are dropped. Other entries are kept only when their value is
        // non-empty. A type-3 value equal to appName marks the nickname as present. The type-0
        // value becomes the display name, and the last one wins if there are several.
        for (int i = 0; i < userInfo.size(); i++) {
            int infoType = ((KeyValuePair) userInfo.get(i)).getKey();
            String infoValue = ((KeyValuePair) userInfo.get(i)).getValue();
            if (infoType != 1) {
                if ((infoValue != null) && (infoValue.length() > 0)) {// 不入库空字符串
                    userInfoFiltered.add((KeyValuePair) userInfo.get(i));
                }
                // 检测应用昵称
                if (infoType == 3) {
                    if ((infoValue != null) && (infoValue.equals(appName))) {
                        appNameState = 1;
                    }
                }
                // 提出通讯录昵称
                if (infoType == 0) {
                    displayName = infoValue;
                }
            }
        }
        // Example: with appName "abc" and no type-3 entry equal to "abc", (3, "abc") is appended,
        // even if a different type-3 value is already in the list.
        if (appName != null && appNameState == 0) {
            userInfoFiltered.add(new KeyValuePair(
                3, appName));
        }
        // Runs after the non-empty filter, so the blank entries it adds are still uploaded and
        // stored locally.
        ensureRequiredFields(userInfoFiltered);
        // 本地更新
        ArrayList<UserInfoRecord> records = new ArrayList<UserInfoRecord>();
        ArrayList<Integer> infoTypes = new ArrayList<Integer>();
        ArrayList<String> infoValues = new ArrayList<String>();
        // Each remaining entry becomes a local record keyed by the own friend record's
        // getCurrentSize value. It is also added to the parallel type and value lists sent to the
        // server.
        for (int j = 0; j < userInfoFiltered.size(); j++) {
            int infoType = userInfoFiltered.get(j).getKey();
            String infoValue = userInfoFiltered.get(j)
                .getValue();
            if (infoType != 1) {
                UserInfoRecord record = new UserInfoRecord();
                record.ownerId = myInfo.getCurrentSize();
                record.infoType = (short) infoType;
                record.textValue = infoValue;
                records.add(record);
                // 网络上传
                infoTypes.add(infoType);
                infoValues.add(infoValue);
            }
        }
        // 网络上传
        int result = FriendEngine.getInstance().syncUserInfoData(infoTypes,
            infoValues, false, false, false, null, null, null);
        // The local store is only replaced after the upload returns 0, so a failed upload leaves
        // the stored records as they were.
        if (result != 0) {
            return result;
        }
        // 本地保存
        new UserInfoStore().replaceAll(myInfo.getCurrentSize(), records);
        // 更新名片显示名，不影响后台上传流程
        if (!StringUtils.isEmpty(displayName)) {
            FriendEngine.getInstance().setDisplayName(
                AccountInfo.getInstance().getQxinId(), displayName);
        }
        return 0;
    }


    protected void showSaveResult(Activity activity, Integer result) {
        // The dismiss only runs when isShowing returns true, so the progress dialog is closed
        // only while it is showing.
        if (DialogUtil.isDialogShowing()) {
            DialogUtil.dismissDialog();
        }
        // Codes -18, -11, 0 and -103 have their own messages. Any other code shows the generic
        // message with the number; for example -112 gives "(Error=-112)".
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
                // Only a success closes the activity; on any failure the screen stays open.
                activity.finish();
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
        // The callback gets true only for 0, and it is skipped when no reference exists or the
        // callback has been collected.
        if (callbackRef != null) {
            SaveCardCallback saveCallback = (SaveCardCallback) callbackRef.get();
            if (saveCallback != null) {
                saveCallback
                    .onResult(result == 0 ? true : false);
            }
        }
    }


    @Override
    protected void onPreExecute(Activity activity) {
        super.onPreExecute(activity);
        // The wait dialog shown here is the one showSaveResult dismisses.
        if (showProgress) {
            DialogUtil.showTextDialog(activity, R.string.please_wait,
                R.string.setting_appearance_now_saving_photo);
        }
    }


    /**
     * Only passes progress on to the base class; no progress value is shown in a dialog.
     */
    protected void reportProgress(Integer... values) {
        super.handleProgress(values);
    }


    /**
     * Appends an empty entry for each of types 13, 2, 3, 8, 10, 14 and 9 that the list lacks,
     * changing the list in place. Example: a list holding only types 3 and 9 gains (13, ""), (2,
     * ""), (8, ""), (10, "") and (14, "") in that order. The parameter named displayName is the
     * filtered entry list.
     */
    private void ensureRequiredFields(ArrayList displayName) {
        boolean gender = false;
        boolean birthday = false;
        boolean hometown = false;
        boolean location = false;
        boolean tag = false;
        boolean status = false;
        boolean signature = false;
        Iterator i = displayName.iterator();
        while (i.hasNext()) {
            KeyValuePair item = (KeyValuePair) i.next();
            if (item.key == 13) {
                gender = true;
            } else if (item.key == 2) {
                birthday = true;
            } else if (item.key == 3) {
                hometown = true;
            } else if (item.key == 8) {
                location = true;
            } else if (item.key == 10) {
                tag = true;
            } else if (item.key == 9) {
                signature = true;
            } else if (item.key == 14) {
                status = true;
            }
        }
        if (!gender) {
            displayName.add(new KeyValuePair(13, ""));
        }
        if (!birthday) {
            displayName.add(new KeyValuePair(2, ""));
        }
        if (!hometown) {
            displayName.add(new KeyValuePair(3, ""));
        }
        if (!location) {
            displayName.add(new KeyValuePair(8, ""));
        }
        if (!tag) {
            displayName.add(new KeyValuePair(10, ""));
        }
        if (!status) {
            displayName.add(new KeyValuePair(14, ""));
        }
        if (!signature) {
            displayName.add(new KeyValuePair(9, ""));
        }
    }

}
