/*
 * Drives a swipe-to-act list row: a horizontal drag shifts the row's content to reveal a dial
 * panel on one side or an SMS panel on the other. A row reaching either edge fires ActionCallback
 * with the row index and 0 for dial or 1 for SMS. Everything hangs on offset, which rests at
 * pageWidth and is clamped to 0..pageWidth on the dial side or pageWidth..maxOffset on the SMS
 * side. onScroll drags; onFling and onTouchUp settle through snapToEdge or settleTo, which hand
 * distances to ScrollDialFlinger. A delayed ScrollDialSettleRunnable later returns an edge-parked
 * row to rest.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.tencent.qqphonebook.views.QHLayout.FreeRelativeLayout;
import com.tencent.qqphonebook.views.imageview.ProgressImageView;
import com.tencent.qqphonebook.views.textview.ScrollContacTextView;
import com.tencent.qqphonebook.views.textview.ScrollSendSmsTextView;

import java.util.Date;
import com.tencent.qqphonebook.R;

public class ItemActionBinder implements GestureListener {
	protected Handler handler;
	protected DecelerateInterpolator interpolator;

	protected ScrollDialFlinger scroller;
	/**
	 * Horizontal position of the row: pageWidth means at rest, 0 is the dial edge and maxOffset
	 * the SMS edge.
	 */
	protected int offset;
	/**
	 * Distances shorter than this animate in 100 ms instead of 200. ScrollDialFlinger fills it
	 * with pageWidth / 4 while it is still 0.
	 */
	public int snapDistance;
	protected boolean dragging;
	protected boolean animating;
	/**
	 * Set once the callback fires, so a row parked at an edge reports only once until the next
	 * touch down or reset.
	 */
	private boolean actionFired;
	/**
	 * Cleared when an action fires and set again by resetToOrigin; isScrollable reports false in
	 * between.
	 */
	private boolean interactive;
	/**
	 * Arms the single vibration given when a drag crosses a threshold. It is re-armed when the
	 * drag falls back below the threshold or a new touch starts.
	 */
	private boolean firstShow;

	private View contentView;
	protected int pageWidth;
	private int maxOffset;
	/**
	 * Multiplier fixed at drag start, 1.28 toward dial and 1.45 toward SMS, so the row moves
	 * further than the reported scroll.
	 */
	private float dragFactor;

	private ViewGroup.LayoutParams dialLayoutParams;
	private FreeRelativeLayout dialLayout;
	private ProgressImageView dialProgress;
	private ScrollContacTextView dialText;

	private ViewGroup.LayoutParams smsLayoutParams;
	private FreeRelativeLayout smsLayout;
	private ProgressImageView smsProgress;
	private ScrollSendSmsTextView smsText;

	protected int leftThreshold;
	private int rightThreshold;
	private ActionCallback listener;
	/**
	 * Picks which half of the offset range applies. It is decided by the sign of the first
	 * accepted scroll and cleared on touch down.
	 */
	private boolean smsSide;
	private int touchIndex;
	private Runnable settleRunnable;

	public ItemActionBinder() {
		this.pageWidth = 0;
		this.leftThreshold = 0;
		this.scroller = null;
		this.dragging = false;
		this.animating = false;
		this.handler = new ScrollDialHandler(this);
		this.actionFired = false;
		this.firstShow = true;
		this.dialLayoutParams = null;
		this.dialProgress = null;
		this.dialText = null;
		this.smsLayoutParams = null;
		this.smsProgress = null;
		this.smsText = null;
		this.smsSide = false;
		this.scroller = new ScrollDialFlinger(this);
		this.interpolator = new DecelerateInterpolator();
		this.settleRunnable = new ScrollDialSettleRunnable(this);
	}

	public boolean isExpanded() {
		// True at the rest position, where offset equals pageWidth; before measurement both are 0,
		// so this is also true.
		return this.offset == this.pageWidth;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public void setOffset(int offset) {
		this.applyOffset(offset, true);
	}

	@Override
	public boolean onTouchUp(MotionEvent e) {
		// Lifting the finger mid-drag settles the row; the method always returns false.
		if (dragging) {
			dragging = false;
			this.snapToEdge();
		}
		return false;
	}
	
	public boolean onScrollAt(MotionEvent e1, MotionEvent e2,
			float offsetX, float offsetY, int touchIndex) {
		this.touchIndex = touchIndex;
		return this.onScroll(e1, e2, offsetX, offsetY);
	}

	public void setTouchIndex(int touchIndex) {
		this.touchIndex = touchIndex;
	}
	
	public boolean isScrollable() {
		return this.interactive && !this.animating;
	}

	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float offsetX, float offsetY) {
		if (this.contentView == null)
			return false;
		// small horizontal movements only start a drag when one is not already running
		if (((dragging) || (!((offsetX > ActivityLauncher.dpToPx(AppContext.appContext, -3.0F)) && (offsetX < 0.0F))
				&& !((offsetX < ActivityLauncher.dpToPx(AppContext.appContext, 2.0F)) && (offsetX > 0.0F))))
				&& (!this.animating)
				&& (((this.offset != this.maxOffset) || (offsetX <= 0.0F)))
				&& ((this.offset != 0) || (offsetX >= 0.0F))) {
			if (!this.dragging) {
				if (offsetX <= 0.0F) {
					this.smsSide = false;
					this.dragFactor = 1.28F;
				} else {
					this.smsSide = true;
					this.dragFactor = 1.45F;
				}
			}
			// Example: with pageWidth 1080 and a dial drag, offsetX -10 gives 1080 - 12.8 =
			// 1067.2, truncated to 1067. setOffset then clamps the value to the active half.
			offset = (int) (offset + offsetX * dragFactor);
			setOffset(offset);
			dragging = true;
			return true;
		}
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean rtn = false;
		// Fling speed picks the target only above 700 toward SMS or 1500 toward dial; slower
		// flings fall back to the threshold snap. A fling is handled only during a drag with
		// offset not 0, and then the method always returns true.
		if (smsSide == true) {
			if ((dragging) && (offset != 0)) {
				dragging = false;
				if (Math.abs(velocityX) > 700.0F) {
					rtn = velocityX > 0.0f;
					this.settleTo(rtn);
				} else {
					this.snapToEdge();
				}
				rtn = true;
			}
		} else {
			if ((dragging) && (offset != 0)) {
				dragging = false;
				if (Math.abs(velocityX) > 1500.0F) {
					rtn = velocityX > 0.0f;
					this.settleTo(rtn);
				} else {
					this.snapToEdge();
				}
				rtn = true;
			}
		}
		return rtn;
	}

	protected void applyOffset(int newOffset, boolean animate) {
		// Clamps to the active half: the SMS side keeps pageWidth..maxOffset and the dial side
		// 0..pageWidth. With pageWidth 1080, a dial offset of -40 becomes 0.
		if (smsSide) {
			if (newOffset > this.maxOffset)
				offset = this.maxOffset;
			else if (newOffset < this.pageWidth)
				offset = this.pageWidth;
			else
				offset = newOffset;
		} else {
			if (newOffset > this.pageWidth)
				offset = this.pageWidth;
			else if (newOffset < 0)
				offset = 0;
			else
				offset = newOffset;
		}
		this.updateViews(animate);
	}

	protected void updateViews(boolean animate) {
		// scrollContent moves the content by offset - pageWidth, so the rest position maps to
		// scroll 0. Past the side's threshold, that side's progress image hides and one vibration
		// fires; back inside, the image reappears and the vibration re-arms.
		scrollContent(offset, 0);
		if (smsSide) {
			smsText.updateScroll(this.offset - this.pageWidth, animate);
			if (isPastRightThreshold()) {
				hideSmsProgress();
				vibrateOnce();				
			} else {
				this.setSmsVisibility(View.VISIBLE);
				this.firstShow = true;
			}
		} else {
			dialText.updateScroll(this.offset, animate);
			if (isPastLeftThreshold()) {
				hideDialProgress();;
				vibrateOnce();
			} else {
			 	this.setDialVisibility(View.VISIBLE);
			 	this.firstShow = true;
			}
		}
		scheduleHide();
	}
	
	private void vibrateOnce() {
		if (this.firstShow) {
			FeedbackPlayer.getInstance().vibrate();
			this.firstShow = false;
		}
	}
	
	protected void scheduleHide() {
		// Acts only at an edge and not mid-drag. The pending reset is removed first, so a single
		// reset runs 500 ms after the last call.
		if (((offset == 0) || (offset == this.maxOffset))
				&& (!this.dragging)) {
			handler.removeCallbacks(settleRunnable);
			handler.postDelayed(settleRunnable, 500);
		}
	}

	public void resetIfIdle() {
		if (!this.dragging)
			this.resetToOrigin();
	}

	private void scrollContent(int x, int y) {
		if (this.contentView == null)
			return;
		this.contentView.scrollTo(x - this.pageWidth, 0);
	}

	public void resetToOrigin() {
		// Skipped before measurement, while pageWidth is still 0. The flags below are cleared
		// regardless, so the row accepts gestures again.
		if (this.pageWidth > 0) {
			this.offset = this.pageWidth;
			this.scrollContent(offset, 0);
		}
		if (this.dialText != null)
			dialText.resetScroll();
		if (this.smsText != null)
			smsText.resetScroll();
		interactive = true;
		actionFired = false;
	}

	private void hideSmsProgress() {
		this.setSmsVisibility(View.INVISIBLE);
	}

	public void setSmsVisibility(int visibility) {
		smsProgress.setVisibility(visibility);
	}

	private void hideDialProgress() {
		this.setDialVisibility(View.INVISIBLE);
	}

	public void setDialVisibility(int visibility) {
		dialProgress.setVisibility(visibility);
	}

	public void setTexts(int textResId, int contentResId) {
		dialText.setText(textResId);
		smsText.setText(contentResId);
	}

	/**
	 * Reports first, so an offset already at an edge fires the callback before any animation. When
	 * not animating, the SMS side goes to maxOffset past rightThreshold and back to pageWidth
	 * otherwise. The dial side goes to 0 below leftThreshold and back to rest otherwise. Example:
	 * with pageWidth 1080 and leftThreshold 300, offset 250 moves -250 to 0, and offset 500 moves
	 * +580 to rest.
	 */
	public void snapToEdge() {
		int ret = 0;
		reportSelection();
		int distance = this.offset;
		if (smsSide) {
			if (!this.animating) {
				hideSmsProgress();
				if (this.offset == maxOffset) {
					scheduleHide();
					return;
				}
				if (this.offset != pageWidth) {
					if (isPastRightThreshold()) {
						ret = maxOffset - this.offset;
					} else {
						ret = pageWidth - this.offset;
					}
				}
			} else {
				ret = distance;
			}
		} else {
			hideDialProgress();
			if (isExpanded())
				return;
			if (!this.animating) {
				if (this.offset == 0) {
					scheduleHide();
					return;
				}
				if (this.offset != this.pageWidth) {
					if (this.offset < this.leftThreshold) {
						ret = -this.offset;
					} else {
						ret = this.pageWidth - this.offset;
					}
				}
			} else {
				ret = distance;
			}
		}
		// A non-zero distance starts ScrollDialFlinger and sets animating, which blocks onScroll
		// until the flinger's last frame clears it.
		if (ret != 0) {
			this.scroller.start(this.interpolator, ret);
			animating = true;
		}
	}

	/**
	 * Sends the row straight to a chosen end. On the SMS side, forward returns to pageWidth and
	 * backward goes to maxOffset; on the dial side, forward goes to 0 and backward to pageWidth.
	 * If the row already sits at the side's outer edge, the reset is scheduled instead, and
	 * nothing moves while animating.
	 */
	protected void settleTo(boolean forward) {
		int distance = 0;
		reportSelection();
		if (smsSide) {
			if (!this.animating) {
				hideSmsProgress();
				if ( (this.offset != this.maxOffset) && (this.offset != this.pageWidth)) {
					if (forward) {
						distance = this.pageWidth - this.offset;
					} else {
						distance = this.maxOffset - this.offset;
					}
				} else {
					if (this.offset == this.maxOffset) {
						scheduleHide();
						return;
					}
				}
				if (distance != 0) {
					scroller.start(this.interpolator, distance);
					animating = true;
				}
			}
		} else {
			hideDialProgress();
			if (!this.animating) {
				if ( (this.offset != 0) && (this.offset != this.pageWidth)) {
					if (forward) {
						distance = -this.offset;
					} else {
						distance = this.pageWidth - this.offset;
					}
				} else {
					if (this.offset == 0) {
						scheduleHide();
						return;
					}
				}
				if (distance != 0) {
					scroller.start(this.interpolator, distance);
					animating = true;
				}
			}
		}	
	}
	
	/**
	 * Called by ScrollDialFlinger on every frame. It always returns false, so the flinger applies
	 * the frame and keeps going. Reaching pageWidth resets the row unless a drag is active.
	 */
	protected boolean onOffsetChanged(int newOffset) {
		reportSelection();
		scheduleHide();
		if (offset == pageWidth) {
			this.resetIfIdle();
		}
		return false;
	}

	private boolean isPastLeftThreshold() {
		if (offset < leftThreshold)
			return true;
		return false;
	}
	
	private boolean isPastRightThreshold() {
		if (offset > rightThreshold)
			return true;
		return false;
	}
	
	private void reportSelection() {
		// Fires at most once per touch: SMS at maxOffset reports action 1 and dial at 0 reports
		// action 0. Each report disables scrolling and records a usage event stamped with the
		// current time.
		if (smsSide) {
			if ((this.listener != null) && (this.offset == maxOffset)
					&& (!this.actionFired)) {
				this.listener.onSelected(touchIndex, 1);
				this.actionFired = true;
				this.interactive = false;
				ReportSettings.getInstance().recordEvent(
						10890,
						ReportKey.SCROLL_SEND_SMS_COUNT, 1,
						new Date().getTime(), false);
				return;
			}
		} else {
			if ((this.listener != null) && (this.offset == 0)
					&& (!this.actionFired)) {
				this.listener.onSelected(this.touchIndex, 0);
				this.actionFired = true;
				this.interactive = false;
				ReportSettings.getInstance().recordEvent(
						10888,
						ReportKey.SCROLL_DIAL_COUNT, 1, new Date().getTime(),
						false);
			}
		}
	}
	
	@Override
	public boolean onTouchDown(MotionEvent e) {
		this.actionFired = false;
		this.smsSide = false;
		this.firstShow = true;
		this.dragging = false;
		return false;
	}
	
	public void setOnScrollDialListener(ActionCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Inflates the panels once, then measures them against the view; the view's current bounds
	 * become pageWidth and the thresholds.
	 */
	public void attachView(View contentView) {
		this.contentView = contentView;
		this.inflateViews();
		this.measureViews();
	}
	
	private void measureViews() {
		int left = contentView.getLeft();
		int right = contentView.getRight();
		int top = contentView.getTop();
		int bottom = contentView.getBottom();
		int paramInt3 = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
		// Returns early when the stored sizes already match, leaving pageWidth, offset and the
		// thresholds as they were.
		if ((heightSpec == dialLayoutParams.height) && (paramInt3 == dialLayoutParams.width)) {
			return;
		}
		dialLayoutParams.width = paramInt3;
		dialLayoutParams.height = heightSpec;
		dialLayout.setLayoutParams(dialLayoutParams);
		smsLayoutParams.width = paramInt3;
		smsLayoutParams.height = heightSpec;
		smsLayout.setLayoutParams(smsLayoutParams);
		
		dialLayout.doMeasure(paramInt3, heightSpec);
		dialLayout.doLayout(true, left, top, right, bottom);
		smsLayout.doMeasure(paramInt3, heightSpec);
		smsLayout.doLayout(true, left, top, right, bottom);
		paramInt3 = this.contentView.getWidth();
		// Example: a 1080 px wide row gives pageWidth 1080, maxOffset 2160 and rest offset 1080;
		// rightThreshold is 1080 plus the SMS text's start x.
		this.maxOffset = (paramInt3 << 1);
		this.pageWidth = paramInt3;
		this.offset = this.pageWidth;
		this.leftThreshold = this.dialText.getStartX();
		this.rightThreshold = (this.pageWidth + this.smsText.getStartX());
	}
	
	private void inflateViews() {
		// dialText doubles as the already-inflated marker, so repeated attachView calls reuse the
		// panels and their handler links.
		if (dialText == null) {
			LayoutInflater li = LayoutInflater.from(contentView
					.getContext());

			dialLayout = (FreeRelativeLayout) li.inflate(R.layout.scroll_dial,
					null);
			dialProgress = (ProgressImageView) dialLayout
					.findViewById(R.id.scroll_dial_progress);
			dialText = (ScrollContacTextView) dialLayout
					.findViewById(R.id.scroll_dial_text);
			dialLayoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			dialProgress.setScrollDialHandler(this);
			dialText.setScrollDialHandler(this);

			smsLayout = (FreeRelativeLayout) li.inflate(
					R.layout.scroll_send_sms, null);
			smsProgress = (ProgressImageView) smsLayout
					.findViewById(R.id.scroll_send_sms_progress);
			smsText = (ScrollSendSmsTextView) smsLayout
					.findViewById(R.id.scroll_send_sms_text);
			smsLayoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			smsProgress.setScrollDialHandler(this);
			smsText.setScrollDialHandler(this);
		}
	}

	public int getOffset() {
		return offset;
	}

	public void drawAll(Canvas canvas) {
		int m;
		// Shifts by offset - pageWidth, then paints the dial panel, the content and, once offset
		// exceeds pageWidth, the SMS panel. Each inner shift is undone right after its draw, and
		// the last translate cancels the first, so the canvas ends at its starting translation.
		canvas.translate(offset - pageWidth, 0);
		m = -offset;
		if ((dialLayout != null) && (m < pageWidth)) {
			canvas.translate(m, 0);
			dialLayout.draw(canvas);
			canvas.translate(-m, 0);
		}
		if (contentView != null) {
			contentView.draw(canvas);
		}
		m = maxOffset - offset;
		if ((smsLayout != null) && (m < pageWidth)) {
			canvas.translate(m, 0);
			smsLayout.draw(canvas);
			canvas.translate(-m, 0);
		}
		canvas.translate(pageWidth - offset, 0);
	}
	
	/**
	 * Uses the same translations as drawAll but skips the content view, painting only the side
	 * panels.
	 */
	public void drawBackground(Canvas canvas) {
		int m;
		canvas.translate(offset - pageWidth, 0);
		m = -offset;
		if ((dialLayout != null) && (m < pageWidth)) {
			canvas.translate(m, 0);
			dialLayout.draw(canvas);
			canvas.translate(-m, 0);
		}
		m = maxOffset - offset;
		if ((smsLayout != null) && (m < pageWidth)) {
			canvas.translate(m, 0);
			smsLayout.draw(canvas);
			canvas.translate(-m, 0);
		}
		canvas.translate(pageWidth - offset, 0);
	}

	public void invalidateContent() {
		

		if (contentView != null)
			contentView.invalidate();
	}

}
