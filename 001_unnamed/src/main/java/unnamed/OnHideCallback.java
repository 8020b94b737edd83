/*
 * Transition listener that shows the popup's back view once the transition ends.
 */
package unnamed;

class OnHideCallback implements TransitionListener {
    final ScreenDisplayWindow popup;

    OnHideCallback(ScreenDisplayWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onTransitionEnd() {
        popup.showBackView();
    }
}
