/*
 * Handles the download confirm dialog: a positive click clears the update-tips flag, then starts
 * the download and, if it reports success and notifyStart is set, posts smiley_download_event code
 * 4.
 */
package unnamed;

import android.content.DialogInterface;

final class AnimateSmileyConfirmListener implements DialogInterface.OnClickListener {
	final boolean notifyStart;

	AnimateSmileyConfirmListener(boolean notifyStart) {
		this.notifyStart = notifyStart;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ConfigManager.getInstance().getSettings().putBoolean("ANIMATE_SMILEY_UPDATE_TIPS", false);
			if (new AnimateSmileyDownloader().downloadAnimate() && this.notifyStart) {
				((EventCenter) ServiceRegistry.getService("EventCenter")).post("smiley_download_event", 4, 0, 0, null);
			}
		}
	}
}
