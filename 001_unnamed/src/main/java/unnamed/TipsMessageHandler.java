/*
 * Performs the tip presenter's UI work from messages posted to its handler. Codes 41, 51 and 224
 * show the sync, photo and shortcut tips and play the same animation on the tip view. Code 114
 * shows the ad, 115 shows a loaded picture ad, and 225 reveals the shortcut bar, while unknown
 * codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class TipsMessageHandler extends Handler {

    final TipsPresenter presenter;

    /**
     * Uses the Handler constructor without a looper, so the handler is bound to the looper of the
     * thread that creates the presenter.
     */
    TipsMessageHandler(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 41:
                this.presenter.showSyncTip();
                Animation loadAnimation = AnimationUtils.loadAnimation(this.presenter.context, 2130968591);
                this.presenter.tipView.startAnimation(loadAnimation);
                return;
            case 51:
                this.presenter.showSetPhotoTip();
                Animation photoTipAnimation = AnimationUtils.loadAnimation(this.presenter.context, 2130968591);
                this.presenter.tipView.startAnimation(photoTipAnimation);
                return;
            case 114:
                this.presenter.statusController.showAd(this.presenter.handler);
                return;
            case 115: {
                // The message carries the picture URL in obj and the ad position in arg1.
                String str = (String) message.obj;
                int i = message.arg1;
                // The picture is shown only if the slot's entry still matches the loaded picture URL
                // and position, so stale loads are dropped.
                EntryInfo entryInfo = this.presenter.statusController.getAds()[this.presenter.statusController.getSlotIndex()];
                if (entryInfo != null && str.equals(entryInfo.getPicUrl()) && i == this.presenter.statusController.getAdPosition()) {
                    this.presenter.statusController.showPicAd(this.presenter.statusController.getAdManager().getPicture(i));
                }
                return;
            }
            case 224:
                this.presenter.showShortcutTip();
                Animation shortcutTipAnimation = AnimationUtils.loadAnimation(this.presenter.context, 2130968591);
                this.presenter.tipView.startAnimation(shortcutTipAnimation);
                return;
            case 225:
                // Inflation runs first so the shortcut bar exists before it is made visible. An
                // exception while showing it is logged, not rethrown.
                this.presenter.inflateShortcutBar();
                try {
                    this.presenter.shortcutBar.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    Logger.error("mAddShortCutTipsBar", e);
                    return;
                }
            default:
                return;
        }
    }
}
