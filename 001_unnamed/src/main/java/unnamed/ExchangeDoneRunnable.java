/*
 * Posted after a finished exchange to hide the sender's progress dialog on the handler thread.
 */
package unnamed;

class ExchangeDoneRunnable implements Runnable {
    final ExchangeCardThread thread;

ExchangeDoneRunnable(ExchangeCardThread thread) {
            this.thread = thread;
}

    @Override
    public void run() {
        this.thread.sender.hideProgress();
    }
}
