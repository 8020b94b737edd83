/*
 * Posted when the card's id fails to parse, hiding the sender's progress dialog.
 */
package unnamed;

class ExchangeFailRunnable implements Runnable {
    final ExchangeCardThread thread;

ExchangeFailRunnable(ExchangeCardThread thread) {
            this.thread = thread;
}

    @Override
    public void run() {
        this.thread.sender.hideProgress();
    }
}
