/*
 * Background thread that owns a Looper and a DecodeHandler built from barcode decode hints. The
 * constructor fills the hints. run creates the handler on this thread, releases getHandler callers
 * through a one-count latch, and then loops until the Looper quits.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.client.android.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {
    private final CaptureActivity captureActivity;
    private final Map decodeHints;
    private Handler handler;
    private final CountDownLatch handlerReadyLatch = new CountDownLatch(1);

    DecodeThread(CaptureActivity activity, Collection decodeFormats,
            String characterSet, ResultPointCallback resultPointCallback) {
        captureActivity = activity;
        decodeHints = new EnumMap(DecodeHintType.class);
        // Null or empty formats fall back to BarcodeConfig.qrFormats.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(activity);
            decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(BarcodeConfig.qrFormats);
        }
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            decodeHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler getHandler() {
        try {
            // Blocks until run has created the handler; an interrupt is swallowed, so the result
            // may still be null.
            handlerReadyLatch.await();
        } catch (InterruptedException e) {
        }
        return handler;
    }

    public void run() {
        // prepare must come before the handler is created, because the handler binds to this
        // thread's Looper.
        Looper.prepare();
        handler = new DecodeHandler(captureActivity, decodeHints);
        // Counted down only after handler is assigned, so waiting callers see the set value.
        handlerReadyLatch.countDown();
        Looper.loop();
    }
}
