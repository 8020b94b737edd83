/*
 * Timeout clock for AutoRegister. It clears registerFinished, then repeatedly sleeps five seconds
 * and posts message 5 with arg1 counting from 8 down to 0, nine ticks in all, stopping early once
 * registration finishes. RegisterHandler treats the tick with arg1 0, about 45 seconds in, as the
 * timeout. An interrupted sleep still posts its tick.
 */
package unnamed;

import android.os.Message;

class CountdownTask implements Runnable {

    final AutoRegister register;

    CountdownTask(AutoRegister register) {
        this.register = register;
    }

    @Override
    public void run() {
        register.registerFinished = false;
        int count = 8;
        while (count >= 0) {
            if (register.registerFinished)
                break;

            try {
                Thread.sleep(5000);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            Message message = register.handler.obtainMessage(5);
            message.arg1 = count;
            register.handler.sendMessage(message);
            count--;
        }
    }
}
