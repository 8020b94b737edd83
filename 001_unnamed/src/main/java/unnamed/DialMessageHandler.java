/*
 * Runs DesktopCallWindow's window work on the main looper, switching on codes posted by the
 * window, PollThread and DesktopCallSlideThread. Case 100 shows or refreshes the dial, 101 tears
 * it down, 102 rechecks visibility, 103 applies one slide step, 104 re-adds the dial, 105 removes
 * the image window, and 107 disables the dial.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class DialMessageHandler extends Handler {
	DialMessageHandler(DesktopCallWindow desktopCallWindow, Looper looper) {
		super(looper);
		this.owner = desktopCallWindow;
	}

	@Override
	public void handleMessage(Message msg) {
		DesktopCallWindow thiz = owner;
		switch (msg.what) {
		case 100:
			if (!owner.isDialShown) {
				owner.show();
			} else if (!owner.dialView.isDialReady()) {
				owner.refreshDialView();
			}
			break ;

		case 101:
			try {
				if (thiz.windowManager == null) {
				} else if (thiz.dialView != null) {
					owner.dialView.stopScroll();
					owner.windowManager.removeView(owner.dialView);
					owner.dialView = null;
				}
			} catch (Exception e) {
			} finally {
				// The finally block resets state even if removal failed, so a later 100 can show
				// the dial again.
				owner.isDialShown = false;
				owner.pollRunning = false;
				// This wakes the poll thread, which sees pollRunning false and exits; it must run
				// before pollThread is nulled, because setPollDelay skips a null thread.
				owner.setPollDelay(true);
				owner.pollThread = null;
				owner.dialImageView = null;
				owner.unregisterListeners();
			}
			break ;

		case 102:
			owner.updateVisibility();
			break ;

		case 103:
			owner.moveDial(owner.animX, owner.posY, false);
			int dialX = owner.dialX;
			int targetDialX = owner.isLeftMode ? owner.screenWidth - owner.dialWidth : 0;
			// Reaching the far edge flips the side, saves it, re-anchors the view and stamps
			// lastShakeTime for onShake's 500 ms guard.
			if (dialX == targetDialX) {
				owner.setLeftMode(owner.isLeftMode ? false : true);
				owner.desktopCallService.setDirection(owner.isLeftMode);
				owner.dialView.setmDialViewXY(owner.getDialX(), owner.posY);
				owner.lastShakeTime = System.currentTimeMillis();
			}
			break ;

		case 104:
			// The dial is removed immediately and re-added after scrolling and releasing items, so
			// it comes back with a fresh layout.
			thiz.windowManager.removeViewImmediate(thiz.dialView);
			thiz.dialView.setVisibility(View.VISIBLE);
			if (!thiz.isScrolledToCurrent) {
				thiz.dialView.scrollTo(0, 0);
			} else {
				thiz.dialView.scrollTo(thiz.dialX, thiz.posY);
			}

			thiz.dialView.releaseItems();
			thiz.windowManager.addView(thiz.dialView, thiz.dialLayoutParams);
			break ;

		case 105:
			try {
				thiz.dialImageView.setVisibility(View.VISIBLE);
				thiz.windowManager.removeView(thiz.dialImageView);
				thiz.dialView.setDisableTouch(false);
			} catch (Exception e) {
			}
			break ;

		case 107:
			thiz.removeDialHint();
			if (thiz.dialView != null) {
				thiz.dialView.setDialEnabled(false);
				thiz.dialView.setDialVisible(false);
			}
			break ;

		default:
			break ;
		}
	}

	final DesktopCallWindow owner;
}
