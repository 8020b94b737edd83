/*
 * Turns PttRecorder's message codes, 0 timeout, 1 success, 2 error, 3 progress and 4 start, into
 * listener callbacks on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class PttHandler extends Handler {

    final PttRecorder ptt;

    /**
     * The no-argument Handler binds to the Looper of the thread creating PttRecorder.
     */
    PttHandler(PttRecorder ptt) {
        super();
        this.ptt = ptt;
    }

    @Override
    public void handleMessage(Message msg) {
        long msgId;
        switch (msg.what) {
        case 0: {
            // stopPtt already reports Success, so the listener sees Success and then TimeOut.
            ptt.stopPtt();
            if (ptt.listener != null) {
                ptt.listener.onResult(PttResult.TimeOut);
            }
            break;
        }
        case 1:
            ptt.recording = false;
            if (ptt.listener != null) {
                ptt.listener.onResult(PttResult.Success);
            }
            break;
        case 2:
            ptt.recording = false;
            if (ptt.listener != null) {
                ptt.listener.onResult(PttResult.Error);
            }
            break;
        case 3: {
            if (ptt.recording) {
                if (ptt.listener != null && ptt.recorder != null) {
                    msgId = (ptt.sender != null) ? ptt.sender.getMsgId() : -1;
                    // Third argument is remaining seconds: at timerCounter 100, (600-100)*100/1000
                    // = 50; msgId is -1 before a sender exists.
                    ptt.listener.onProgress(msgId, ptt.recorder.getAmplitude(),
                            (600 - ptt.timerCounter) * 100 / 1000);
                }
            }
            break;
        }
        case 4: {
            if (ptt.listener != null) {
                ptt.listener.onResult(PttResult.START);
            }
            break;
        }
        }// end switch
    }

}
