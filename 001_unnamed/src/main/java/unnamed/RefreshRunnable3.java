package unnamed;

/**
 * Calls ScreenDisplayWindow.access$5000 with the popup and its current message.
 */
class RefreshRunnable3 implements Runnable {
    final ScreenDisplayWindow popup;

    RefreshRunnable3(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    public void run() {
        ScreenDisplayWindow.access$5000(popup, popup.currentMsg);
    }
}
