package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Answers the ringing call as a headset button press: an ordered media-button broadcast of
 * KEYCODE_HEADSETHOOK down and up, which the phone app takes as "answer". The slot is not needed,
 * and ending a call is as in TelephonyCallAnswerer.
 */
class LegacyCallAnswerer extends TelephonyCallAnswerer {

    @Override
    public void answerCall(Context ctx, int slot) {
        sendHeadsetHook(ctx, KeyEvent.ACTION_DOWN);
        sendHeadsetHook(ctx, KeyEvent.ACTION_UP);
    }

    /** The permission the broadcast asks of receivers; none below SDK 9. */
    protected String getPermission() {
        return null;
    }

    private void sendHeadsetHook(Context ctx, int action) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
        ctx.sendOrderedBroadcast(intent, getPermission());
    }
}
