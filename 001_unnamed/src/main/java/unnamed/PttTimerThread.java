/*
 * Sets recording, then ticks every 100 ms up to 600 times, posting start at tick 5 and progress
 * after it, and a timeout if all 600 ticks pass.
 */
package unnamed;

class PttTimerThread extends Thread {

    final PttRecorder ptt;

    PttTimerThread(PttRecorder ptt, String name) {
        super(name);
        this.ptt = ptt;
    }

    @Override
    public void run() {
        ptt.timerCounter = 0;
        ptt.recording = true;

        while (ptt.recording && (ptt.timerCounter < 600)) {
            try {
                sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt from stopPtt ends the loop early.
                break;
            }
            ptt.timerCounter++;
            if (ptt.timerCounter == 5)
                ptt.handler.sendEmptyMessage(4);
            else if (ptt.timerCounter > 5) {
                ptt.handler.sendEmptyMessage(3);
            }
            Logger.debug("lin", "mTimerCounter ==" + ptt.timerCounter);
        }
        // The timeout is sent only when the loop ran to the limit.
        if (600 == ptt.timerCounter) {
            ptt.handler.sendEmptyMessage(0);
        }
    }// end run()

}
