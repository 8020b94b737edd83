package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Answers by sending a headset-hook press and release as media button broadcasts; ending a call
 * ignores the slot.
 */
class LegacyCallAnswerer implements CallAnswerStrategy {

    @Override
    public void endCall(int slot) {
        CallStateManager.getInstance().endCall();
    }

    @Override
    public void answerCall(Context ctx, int slot) {
        try {
            sendHeadsetHook(ctx, KeyEvent.ACTION_DOWN);
            sendHeadsetHook(ctx, KeyEvent.ACTION_UP);
        } catch (Exception e) {
            Logger2.e("dev", e);
        }
    }

    private static void sendHeadsetHook(Context ctx, int action) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
        ctx.sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");
    }
}
