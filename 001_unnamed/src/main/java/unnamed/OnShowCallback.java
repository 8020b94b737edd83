/*
 * Transition listener that restores the popup's front view once the transition ends.
 */
package unnamed;

class OnShowCallback implements TransitionListener {
    final ScreenDisplayWindow popup;

    OnShowCallback(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onTransitionEnd() {
        popup.restoreFront();
    }
}
