/*
 * Runs a countdown by posting message 0, with the remaining seconds in arg1, to the activity's
 * handler once per second, and stops early once the activity sets countdownStopped.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanyRegisterActivity;

public class CompanyRegisterCountdownTask implements Runnable {
    final CompanyRegisterActivity activity;

    public CompanyRegisterCountdownTask(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownStopped = false;
        // Counts from 60 down to 0 inclusive, so it sends up to 61 messages; the final arg1 of 0
        // makes the handler hide the progress instead of showing a count.
        int i = 60;
        while (i >= 0 && !activity.countdownStopped) {
            Message msg = CompanyRegisterActivity.getHandler(activity).obtainMessage(0);
            msg.arg1 = i;
            CompanyRegisterActivity.getHandler(activity).sendMessage(msg);
            i--;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
