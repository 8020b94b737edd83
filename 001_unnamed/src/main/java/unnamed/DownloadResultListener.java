/*
 * Records a download result for a caller that is waiting for it. On a success call it stores the
 * operate code and the data in shared atomics, sets the ready flag, and notifies on this listener
 * instance, so the waiting thread must synchronize on the same object. Calls with success false
 * are ignored, and the ready flag stays unset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class DownloadResultListener implements DownloadListener {

    final AttachmentEngine manager;
    final AtomicInteger resultCode;
    final AtomicReference resultData;
    final AtomicBoolean resultReady;

    DownloadResultListener(AttachmentEngine downloadManager, AtomicInteger resultCode, AtomicReference resultData, AtomicBoolean finishedFlag) {
        manager = downloadManager;
        this.resultCode = resultCode;
        this.resultData = resultData;
        resultReady = finishedFlag;
    }

    @Override
    public void onDownloadDone(MediaType mediaType, boolean success, int status, int progress, byte[] data, long clientId, long msgId, String path, long fileId, int operate, String savePath) {
        if (success) {
            resultCode.set(operate);
            resultData.set(data);
            resultReady.set(true);
            // The values are stored before notify, so a thread woken here reads them; notify wakes
            // only one thread.
            synchronized (this) {
                notify();
            }
        }
    }
}
