package unnamed;

/**
 * Swipe callbacks of the call window. Each one ends by scheduling the panel to hide after 2000
 * ms, except an answer when auto-hide is off.
 */
class AdCallbackListener implements AdListener {
  final CustomCallWindow panel;

  AdCallbackListener(CustomCallWindow panel) {
    this.panel = panel;
  }

  @Override
  public void onSwipeLeft() {
    this.panel.callInfo.endCall();
    this.panel.hideAfterDelay(2000);
  }

  @Override
  public void onSwipeRight() {
    this.panel.callInfo.answerCall(this.panel.context);
    if (AppConfig.autoHide)
      this.panel.hideAfterDelay(2000);
  }

  @Override
  public void onSwipeUp() {
    this.panel.callInfo.endCall();
    // The quick reply goes only to numbers the panel does not treat as unknown.
    if (!this.panel.isUnknownNumber(this.panel.incomingNumber))
      this.panel.callInfo.sendQuickReply(this.panel.context, this.panel.incomingNumber, null);
    this.panel.hideAfterDelay(2000);
  }
}
