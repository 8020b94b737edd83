package unnamed;

/**
 * Marks the popup's current message read (posted when the reply panel opens).
 */
class ScreenDisplayMarkReadRunnable implements Runnable {
    final ScreenDisplayWindow popup;

    ScreenDisplayMarkReadRunnable(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    public void run() {
        ScreenDisplayWindow.markRead(popup, popup.currentMsg);
    }
}
