/*
 * Receives an update-check result. While the activity reports its root dialog showing, the result
 * is stored along with a flag to show the message dialog later. Otherwise it is posted to the
 * activity's handler as message 1000, which PhoneBookHandler passes on to the tab update-result
 * handling.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class CheckFinishedListener implements UpdateCallback {
    final PhoneBookActivity activity;

    public CheckFinishedListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ToolItemData tid) {
        Object[] objArr = new Object[1];
        objArr[0] = "onCheckFinished mIsShowShortCutOrUpdateDialog=" + PhoneBookActivity.isShowRootDialog(this.activity);
        Logger.log("jdoe", objArr);
        if (PhoneBookActivity.isShowRootDialog(this.activity)) {
            // a dialog is showing: keep the result for later
            PhoneBookActivity.setShouldShowMessageDlg(this.activity, true);
            PhoneBookActivity.setUpdateToolItemData(this.activity, tid);
            return;
        }
        Message msg = PhoneBookActivity.getHandler(this.activity).obtainMessage(1000);
        msg.obj = tid;
        PhoneBookActivity.getHandler(this.activity).sendMessage(msg);
    }
}
