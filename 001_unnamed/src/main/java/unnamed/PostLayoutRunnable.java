/*
 * Posted by KeyboardLayoutListener with a 10 ms delay; calls refreshInputLayout on the listener's
 * activity.
 */
package unnamed;

class PostLayoutRunnable implements Runnable {
    final KeyboardLayoutListener listener;

    PostLayoutRunnable(KeyboardLayoutListener keyboardLayoutListener) {
        this.listener = keyboardLayoutListener;
    }

    @Override
    public void run() {
        this.listener.activity.refreshInputLayout();
    }
}
