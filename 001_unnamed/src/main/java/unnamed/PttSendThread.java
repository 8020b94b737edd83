/*
 * Starts the AMR recorder and, if it returns 0, creates an AudioStreamSender for the file, wires
 * it to the recorder's callback and starts it.
 */
package unnamed;

class PttSendThread extends Thread {

    final PttRecorder ptt;
    final long startOffset;
    final String filePath;
    final String address;
    final long duration;

    PttSendThread(PttRecorder ptt, String name, long startOffset,
            String filePath, String address, long duration) {
        super(name);
        this.ptt = ptt;
        this.startOffset = startOffset;
        this.filePath = filePath;
        this.address = address;
        // duration receives the value startPtt passed as sessionId.
        this.duration = duration;
    }

    @Override
    public void run() {
        // Does nothing unless the timer thread has already set recording.
        if (ptt.recording) {
            if (ptt.recorder.start() == 0) {
                ptt.sender = new AudioStreamSender(startOffset, ptt.recorder,
                        filePath, address, duration);

                ptt.sender.setListener(ptt.recordCallback);
                if (!AudioStreamSender.isInStreamMode()) {
                    // The second send option is true only outside stream mode.
                    ptt.sender.setSendOptions(true, true);
                }
                else {
                    ptt.sender.setSendOptions(true, false);
                }

                ptt.sender.start();
            }
        }
    }

}
