/*
 * Finishes setting up a compose screen by wiring the contact cache, photo loader, touch handler
 * and keyboard layout listener into the activity. It restores the draft and lets an "sms_body"
 * extra override it. It then uses the intent to decide whether to run the default action, focus
 * the input and append a card time. The elapsed time is logged in nanoseconds.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class ComposeCreateRunnable implements Runnable {
    final AbsComposeMsgActivity activity;

    public ComposeCreateRunnable(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long st = System.nanoTime();
        this.activity.contactCache = ContactEngine.getInstance();
        this.activity.spanHelper = ContactPhotoLoader.getInstance();
        this.activity.editTouchHandler = new ComposeTouchHandler(this.activity);
        AbsComposeMsgActivity.attachStateHolder(this.activity, new KeyboardLayoutListener(this.activity));
        this.activity.restoreDraft();
        Intent intent = this.activity.getIntent();
        String body = intent.getStringExtra("sms_body");
        // The extra replaces the restored draft text and the cursor moves to its end; saveDraft
        // runs after this, so it sees the prefilled body.
        if (!TextUtils.isEmpty(body)) {
            this.activity.inputEdit.setText(body);
            this.activity.inputEdit.setSelection(this.activity.inputEdit.getText().length());
        }
        this.activity.saveDraft();
        if (!AbsComposeMsgActivity.handleSendIntent(this.activity, intent) && this.activity.isComposeReady()) {
            this.activity.needsRefresh = true;
        }
        if (!this.activity.needsRefresh) {
            this.activity.onDefaultAction();
        }
        // The "show_keyboard" extra clears isValidThread, which is what skips the requestFocus
        // call below.
        if (this.activity.getIntent().hasExtra("show_keyboard")) {
            this.activity.isValidThread = false;
        }
        if (this.activity.isValidThread && this.activity.inputEdit != null) {
            this.activity.inputEdit.requestFocus();
        }
        // Zero is the default for an absent extra, so only a nonzero id appends anything.
        int cardId = this.activity.getIntent().getIntExtra("insertcardId", 0);
        if (cardId != 0) {
            this.activity.appendFormattedTime((long) cardId);
        }
        long ed = System.nanoTime();
        Logger.d("xingneng", " CombineComposeMsgActivity onCreateRunnable cost:", Long.valueOf(ed - st));
    }
}
