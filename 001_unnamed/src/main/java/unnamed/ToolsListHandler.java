package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * The tool list's UI thread work: 217 task progress, 218 network failure, 219 plugin lists
 * changed.
 */
public class ToolsListHandler extends Handler {
    final ToolsListActivity activity;

    public ToolsListHandler(ToolsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 217:
            DialogUtil.setProgress(msg.arg1);
            break;
        case 218:
            DialogUtil.dismissDialog();
            ToastUtil.show(activity, R.string.net_connect_fail_notice);
            break;
        case 219:
            ToolsListActivity.refreshFor(activity);
            break;
        default:
            break;
        }
    }
}
