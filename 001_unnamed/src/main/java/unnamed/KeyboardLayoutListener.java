/*
 * Tracks the soft keyboard through size changes of the compose layout. After an orientation change
 * it clears the flag and updates the edit text and send button. Otherwise a change counts when
 * isLoadPending is set or the height moves by at least a third of the screen. The first counted
 * change only sets isPanelShown. Later ones set isInputExpanded (when the height shrinks with no
 * panel visible) or clear it, reset the pending and sending flags, and post a layout refresh 10 ms
 * later.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class KeyboardLayoutListener implements KeyboardHeightListener {
    final AbsComposeMsgActivity activity;

    KeyboardLayoutListener(AbsComposeMsgActivity absComposeMsgActivity) {
        this.activity = absComposeMsgActivity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.d("composeMsg", "h=", Integer.valueOf(h), "oldh=", Integer.valueOf(oldh));
        if (AbsComposeMsgActivity.isOrientationChanged(this.activity)) {
            AbsComposeMsgActivity.setOrientationChanged(this.activity, false);
            this.activity.updateEditTextLayout();
            this.activity.updateSendButton();
        } else if (this.activity.isLoadPending || Math.abs(h - oldh) >= AppContext.screenHeight / 3) {
            if (!this.activity.isPanelShown) {
                this.activity.isPanelShown = true;
            } else if (h < oldh && !this.activity.isPanelVisible()) {
                this.activity.isInputExpanded = true;
                this.activity.isLoadPending = false;
                this.activity.isSending = false;
                this.activity.uiHandler.postDelayed(new PostLayoutRunnable(this), 10);
            } else {
                this.activity.isInputExpanded = false;
                this.activity.isLoadPending = false;
                this.activity.isSending = false;
                this.activity.uiHandler.postDelayed(new PostLayoutRunnable(this), 10);
            }
        }
    }
}
