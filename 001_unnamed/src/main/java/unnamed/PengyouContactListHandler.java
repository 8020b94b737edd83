/*
 * Updates the contact list screen for two message codes. Code 56 refreshes the contact adapter.
 * Code 55, which PengyouImportThread sends when an import ends, shows the import-finished toast,
 * dismisses the progress dialog and finishes the activity. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

/**
 * 联系人列表view操作
 * 
 */
public class PengyouContactListHandler extends Handler {
    final ShowPengyouContactListActivity activity;

    public PengyouContactListHandler(ShowPengyouContactListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 56:
                ShowPengyouContactListActivity.getContactAdapter(this.activity).notifyDataSetChanged();
                break;
            case 55:
                ToastUtils.showToastResWithDuration(R.string.import_finished, Toast.LENGTH_SHORT);
                ShowPengyouContactListActivity.getProgressDialog(this.activity).dismiss();
                activity.finish();
                break;
        }
    }
}
