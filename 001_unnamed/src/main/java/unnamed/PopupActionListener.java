/*
 * Relays the reply panel's callbacks to the popup. A cancel shows the back view.
 */
package unnamed;

class PopupActionListener implements ActionListener {
    final ScreenDisplayWindow popup;

    PopupActionListener(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onCancel() {
        popup.showBackView();
    }

    @Override
    public void onResult(boolean z) {
        // A true result shows the back view first and confirms the read 400 ms later through
        // DelayedHideRunnable. A false result confirms it at once.
        if (z) {
            popup.showBackView();
            popup.handler.postDelayed(new DelayedHideRunnable(this), 400);
            return;
        }
        popup.confirmRead();
    }
}
