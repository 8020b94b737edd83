/*
 * Transition listener that shows the popup's detail panel once the transition ends.
 */
package unnamed;

class OnDismissCallback implements TransitionListener {
    final ScreenDisplayWindow popup;

    OnDismissCallback(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onTransitionEnd() {
        popup.showDetailPanel();
    }
}
