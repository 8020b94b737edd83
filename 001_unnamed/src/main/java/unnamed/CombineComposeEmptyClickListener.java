/*
 * Click listener whose onClick does nothing, so a view it is attached to takes clicks without any
 * effect.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeEmptyClickListener
implements View.OnClickListener {
    final CombineComposeMsgActivity activity;

    public CombineComposeEmptyClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
