package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Listener whose clicks are ignored on purpose.
 */
public class EmptyClickListener2
implements View.OnClickListener {
    final CombineComposeMsgActivity activity;

    public EmptyClickListener2(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
