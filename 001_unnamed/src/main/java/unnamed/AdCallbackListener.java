package unnamed;

/**
 * Ad lifecycle callbacks. Each one ends by scheduling the panel to hide after 2000 ms, except
 * onShow when auto-hide is off.
 */
class AdCallbackListener implements AdListener {
  final CustomCallWindow panel;

  AdCallbackListener(CustomCallWindow paramCustomCallWindow) {
    this.panel = paramCustomCallWindow;
  }

  @Override
  public void onDismiss() {
    this.panel.callInfo.hide();
    CustomCallWindow.hideAfterDelay(this.panel, 2000);
  }

  @Override
  public void onShow() {
    this.panel.callInfo.show(this.panel.context);
    if (AppConfig.autoHide)
      CustomCallWindow.hideAfterDelay(this.panel, 2000);
  }

  @Override
  public void onReload() {
    this.panel.callInfo.hide();
    // The ad is reloaded only for numbers the panel does not treat as unknown.
    if (!CustomCallWindow.isUnknownNumber(this.panel, this.panel.incomingNumber))
      this.panel.callInfo.loadAd(this.panel.context, this.panel.incomingNumber, null);
    CustomCallWindow.hideAfterDelay(this.panel, 2000);
  }
}
