/*
 * Records an AMR voice clip and streams it while a timer thread limits it to 600 ticks of 100 ms.
 * startPtt creates the recorder file and a PttSendThread that starts recording only if recording
 * is already true, which PttTimerThread sets, so startTimer is expected to run first. State shared
 * by the helper threads and PttHandler lives in package fields; stopPtt clears recording, cancels
 * the sender, stops the recorder, reports Success and interrupts the timer.
 */
package unnamed;

import android.os.Handler;

/**
 * 录音机
 */
public class PttRecorder {

    /**
     * 100 ms × 600 = 60 seconds; the timer thread and handler use these same values as literals.
     */
    final private int sleepIntervalMs = 100;
    final private int maxTicks = 600;

    // Handler消息类型
    final private int msgTimeout = 0;
    final private int msgSuccess = 1;
    final private int msgError = 2;
    final private int msgUpdateTimer = 3;
    final private int msgStart = 4;

    public void setListener(PttEventListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * 获得录音状态
     * 
     * @return
     */
    public boolean isRecording() {
        return this.recording;
    }

    boolean recording = false;
    int timerCounter = 0;
    AmrRecorder recorder;
    AudioStreamSender sender;
    private Thread timerThread;
    ComposeCallback recordCallback;

    /**
     * 开始录音
     * 
     * @param threadId
     */
    public synchronized void startPtt(long threadId, String address,
            long sessionId, ComposeCallback callback) {
        Logger.debug("KAI", "startPPT");
        this.recordCallback = callback;//
        startRecording(threadId, address, sessionId);

        if (null != recorder) {
            recorder.setStopListener(new PttStopCallback(this));
        }
    }

    PttEventListener listener;

    /**
     * 停止录音，并通知监听者
     */
    public synchronized void stopPtt() {
        Logger.debug("KAI", "stopPTT ：" + System.currentTimeMillis());

        recording = false;
        if (null != sender) {
            sender.cancel();
        }

        if (null != recorder) {
            recorder.stop();
        }

        if (listener != null) {
            listener.onResult(PttResult.Success);
        }

        // timerThread is still null if startTimer was never called.
        if (null != timerThread) {
            // Interrupting wakes the timer from its sleep, which ends its loop.
            timerThread.interrupt();
        }
        Logger.error("ptt", "stop ptt mTimerCounter == " + timerCounter);
    }

    final Handler handler = new PttHandler(this);

    public void startTimer() {
        timerThread = new PttTimerThread(this, "PttTimerThread");
        timerThread.start();
    }

    private void startRecording(long threadId, String destNumber,
            long cardIndex) {
        // Named by the current time in ms, under the record directory.
        String destFile = PathUtil.getRecordDir()
                + System.currentTimeMillis() + ".amr";
        recorder = new AmrRecorder((byte) 1, destFile);

        // Arguments map to PttSendThread's startOffset, filePath, address and duration in this
        // order.
        PttSendThread sndThread = new PttSendThread(this, "PTTSndThread",
                threadId, destFile, destNumber, cardIndex);
        sndThread.start();
    }

}//end class PttRecorder
