/*
 * When run, calls confirmRead on the popup that is reached through the given PopupActionListener.
 */
package unnamed;

class DelayedHideRunnable implements Runnable {
    final PopupActionListener listener;

    DelayedHideRunnable(PopupActionListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.popup.confirmRead();
    }
}
