/*
 * Shows an error alert only when the code is -1, with a null text turned into an empty string by
 * nullToEmpty; other codes are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class TextResultCallback implements TextListener {

    @Override
    public void onText(int i, String s) {
        if (i == -1) {
            CombineComposeMsgActivity.showErrorAlert(activity,
                    StringUtils.nullToEmpty(s));
        }
    }

    final CombineComposeMsgActivity activity;

    public TextResultCallback(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
