/*
 * Turns a recorder stop that happens while recording is still true into an error message, code 2,
 * for PttHandler.
 */
package unnamed;

class PttStopCallback implements StopListener {

    final PttRecorder ptt;

    PttStopCallback(PttRecorder ptt) {
        this.ptt = ptt;
    }

    @Override
    public void onStop() {
        Logger.debug("HiAudioRecorder", "onstop() isRecording="
                + ptt.recording);
        if (ptt.recording) {
            ptt.handler.sendEmptyMessage(2);
        }
    }

}
