package unnamed;

/**
 * Marks the popup's current message read (posted when the reply panel opens).
 */
class RefreshRunnable3 implements Runnable {
    final ScreenDisplayWindow popup;

    RefreshRunnable3(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    public void run() {
        ScreenDisplayWindow.markRead(popup, popup.currentMsg);
    }
}
