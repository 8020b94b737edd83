/*
 * Touch listener for compose views: the conversation root and the bottom toolbar each adjust the
 * input panel first, and every touch then goes to handleTouch, whose result is returned.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class ComposeTouchHandler implements View.OnTouchListener {
    final AbsComposeMsgActivity activity;

    ComposeTouchHandler(AbsComposeMsgActivity absComposeMsgActivity) {
        this.activity = absComposeMsgActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.barrage_conversation_root /*2131427701*/:
                // isLoadPending makes KeyboardLayoutListener treat the next size change as a
                // keyboard change whatever its height.
                this.activity.isLoadPending = true;
                this.activity.togglePanel();
                break;
            case R.id.compose_msg_bottom_toolbar /*2131427721*/:
                this.activity.hidePanel();
                this.activity.togglePanel();
                break;
        }
        return this.activity.handleTouch(view, motionEvent);
    }
}
