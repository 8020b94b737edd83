/*
 * Click handler that acts only for the view with id btn_right: it shows a short success toast and
 * then clears the activity's conversation. Clicks on other views are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class ClearClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            break;

        case R.id.btn_right:
            // The toast comes before clearConversation, so it is already shown if that call
            // throws.
            ToastUtils.showToastResWithDuration(
                    R.string.msg_title_empty_success, Toast.LENGTH_SHORT);
            CombineComposeMsgActivity.clearConversation(activity);
            break;
        }
    }

    final CombineComposeMsgActivity activity;

    public ClearClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
