/*
 * An animated dial button node in the desktop call UI. Its state field chooses which animation
 * step updateState runs: a fling along an arc, a press that shrinks and swaps bitmaps, or a bounce
 * that dials the stored contacts when it ends. Touch callbacks toggle the active highlight. A
 * single tap chooses its action by kind: edit toggle, contact dial, dial-state reset, or opening
 * the call activity. Position comes from rotating the start point about the target by
 * currentOffset, and the node is then centered on that point.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import java.util.Date;
import java.util.List;

public class DesktopDialButton extends AnimNode implements GestureListener{
	/**
	 * 1 runs the press animation, 2 the bounce, and any other value the open/fling step.
	 */
	private int state;
	private long animStart;
	/**
	 * Signed offset bound: positive limits upward travel, negative limits downward, and zero never
	 * hides the button.
	 */
	private int limit;
	private float baseOffset;
	private float startOffset;
	private float offsetRange;
	private float currentOffset;
	private Interpolator openInterpolator;
	private Interpolator pulseInterpolator;
	private PointF position;
	private int targetX;
	private int targetY;
	private int startX;
	private int startY;
	private int hitSlop;
	/**
	 * 2 is the edit/dialpad button, 3 a contact button, 1 a dial-state reset; other values open
	 * the call activity.
	 */
	private int kind;
	private boolean expanded;
	private float centerX;
	private float centerY;
	private float scale;
	private boolean drawing;
	private RectF bounds;
	private RectF paddedBounds;
	private Paint paint;
	private Bitmap backBitmap;
	private Bitmap frontBitmap;
	private int centerOffsetX;
	private int centerOffsetY;
	private Bitmap iconBitmap;
	private Bitmap centerBitmap;
	private Bitmap mainBitmap;
	private Bitmap dialBitmap;
	private Bitmap altBitmap;
	private String number;
	private int slot;
	private int padding;
	private int alpha;
	private int tapCount;
	private DesktopCallService dialer;
	private List contacts;
	protected boolean active;
	public DesktopDialButton(int x, int y, int width, int height, int duration, int delay, Bitmap dialBitmap, Paint paint, Bitmap backBitmap, Bitmap frontBitmap, Bitmap centerBitmap) {
		super(x, y, width, height, duration, delay);
		// The padding is set before the bitmaps so that paddedBounds grows by 2 px on each side,
		// for example 60x60 becomes 64x64.
		this.padding = 2;
		this.alpha = 255;
		this.dialer = null;
		this.openInterpolator = new OvershootInterpolator(0.6555f);
		this.pulseInterpolator = new OvershootInterpolator(1.8f);
		this.position = new PointF();
		this.drawing = false;
		this.paint = paint;
		if (dialBitmap != null) {
			this.dialBitmap = dialBitmap;
			this.bounds = new RectF(0.0f, 0.0f, (float)this.dialBitmap.getWidth(), (float)this.dialBitmap.getHeight());
			this.paddedBounds = new RectF(0.0f, 0.0f, (float)(this.dialBitmap.getWidth() + (this.padding << 1)), (float)(this.dialBitmap.getHeight() + (this.padding << 1)));
			this.centerX = 0.5f * this.dialBitmap.getWidth();
			this.centerY = 0.5f * this.dialBitmap.getHeight();
		}
		this.backBitmap = backBitmap;
		this.frontBitmap = frontBitmap;
		this.centerBitmap = centerBitmap;
		// Subtraction binds tighter than the shift, so the offset is half the size difference: a
		// 100-px dial with a 60-px center gives 20.
		this.centerOffsetX = this.dialBitmap.getWidth() - this.centerBitmap.getWidth() >> 1;
		this.centerOffsetY = this.dialBitmap.getHeight() - this.centerBitmap.getHeight() >> 1;
		// The dialer service is fetched once here and used by every tap and bounce action.
		this.dialer = (DesktopCallService)ServiceLocator.getService("DesktopCallService");
		this.active = false;
	}
	public void setTarget(int startX, int startY, int targetX, int targetY, float startOffset, int limit) {
		this.startX = startX;
		this.startY = startY;
		this.targetX = targetX;
		this.targetY = targetY;
		this.startOffset = startOffset;
		this.currentOffset = startOffset;
		this.limit = limit;
		// Resets currentOffset to the new start before repositioning, so any fling in progress is
		// dropped.
		this.updatePosition();
	}
	public void setEndpoints(int startX, int startY, int targetX, int targetY) {
		this.startX = startX;
		this.startY = startY;
		this.targetX = targetX;
		this.targetY = targetY;
		this.updatePosition();
	}
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public int getKind() {
		return this.kind;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setContacts(List contact) {
		this.contacts = contact;
	}
	public void setIconBitmap(Bitmap icon) {
		this.iconBitmap = icon;
		if (this.iconBitmap != null) {
			// The extra hit area is 1.25 times the icon width: a 40-px icon gives 50.
			this.hitSlop = this.iconBitmap.getWidth() * 5 >> 2;
		}
	}
	public void setDefaultBitmap(Bitmap defaultBitmap) {
		this.setBitmap(defaultBitmap, false);
	}
	public void setSlot(int slot) {
		this.slot = slot;
	}
	public int getSlot() {
		return this.slot;
	}
	public void setBitmap(Bitmap newBitmap, boolean clicked) {
		if(null != newBitmap){
			if (clicked) {
				this.altBitmap = newBitmap;
			} else {
				this.mainBitmap = newBitmap;
			}
		}
		// resume runs even when the bitmap is null, so the node is woken without changing what it
		// draws.
		this.resume();
	}
	private boolean isLimitReached() {
		// With limit 90 an offset of 95 is past the limit, and onDraw then draws nothing.
		return (this.limit > 0 && this.currentOffset > this.limit) || (this.limit < 0 && this.currentOffset < this.limit);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if (!this.isLimitReached()) {
			if (this.mainBitmap != null) {
				// Drawing happens in the node's local coordinates; the translate is undone at the
				// end only when mainBitmap is non-null.
				canvas.translate(this.x, this.y);
				// The scaled layered path is used during press or bounce animations when expanded
				// or bouncing. The main bitmap and the dial bitmap share one inner layer, then
				// back and front frames wrap it.
				if (this.drawing && (this.expanded || this.state == 2)) {
					canvas.save();
					canvas.scale(this.scale, this.scale, this.centerX, this.centerY);
					canvas.saveLayerAlpha(this.bounds, (int)this.alpha, 31);
					canvas.drawBitmap(this.backBitmap, 0.0f, 0.0f, null);
					int saveCount = canvas.saveLayer(this.paddedBounds, null, 31);
					canvas.drawBitmap(this.mainBitmap, (float)this.padding, (float)this.padding, null);
					canvas.drawBitmap(this.dialBitmap, 1.0f, 1.0f, this.paint);
					canvas.restoreToCount(saveCount);
					canvas.drawBitmap(this.frontBitmap, 0.0f, 0.0f, null);
					canvas.restore();
					// Two restores match the save and the saveLayerAlpha above; the inner layer
					// was already closed by restoreToCount.
					canvas.restore();
				} else if (this.kind == 3) {
					this.drawIcon(canvas);
					canvas.drawBitmap(this.backBitmap, 0.0f, 0.0f, null);
					int saveCount = canvas.saveLayer(this.bounds, null, 31);
					canvas.drawBitmap(this.mainBitmap, 0.0f, 0.0f, null);
					canvas.drawBitmap(this.dialBitmap, null, this.bounds, this.paint);
					canvas.restoreToCount(saveCount);
					canvas.drawBitmap(this.frontBitmap, 0.0f, 0.0f, null);
					if (this.expanded) {
						// When expanded, the icon is drawn 1.25 icon widths to the right of the
						// local origin.
						canvas.drawBitmap(this.iconBitmap, (float)(this.iconBitmap.getWidth() + (this.iconBitmap.getWidth() >> 2)), 0.0f, null);
					}
				} else {
					this.drawIcon(canvas);
					canvas.drawBitmap(this.mainBitmap, 0.0f, 0.0f, null);
				}
				canvas.translate((float)(-this.x), (float)(-this.y));
			}
		}
	}
	private void drawIcon(Canvas canvas) {
		if (this.active) {
			canvas.drawBitmap(this.centerBitmap, (float)this.centerOffsetX, (float)this.centerOffsetY, null);
		}
	}
	/**
	 * The "duration" argument becomes the animation length and "delay" becomes the start time.
	 */
	public void startFling(float startOffset, float endOffset, int duration, int delay) {
		// Offsets are relative to the startOffset given in setTarget: with startOffset 10,
		// startFling(0, 30, ...) runs from 10 to 40.
		this.baseOffset = this.startOffset + startOffset;
		this.offsetRange = endOffset - startOffset;
		this.currentOffset = this.baseOffset;
		this.setDuration(duration);
		// stepOpenAnimation holds elapsed at animStart, so the button does not move until the
		// delay has passed.
		this.animStart = delay;
		this.reset();
	}
	@Override
	public void reset() {
		super.reset();
		// Clears the shared elapsed counter after the base reset, so each animation step starts
		// from time zero.
		this.elapsed = 0L;
	}
	@Override
	public void onLayout(boolean flag, int i, int j, int k, int l) {
	}
	public void startAnimation(int duration, int state) {
		this.setDuration(duration);
		// The tree is paused before the reset and the new state is set, so the next update runs
		// the chosen animation from the start.
		this.pauseTree();
		this.reset();
		this.state = state;
		this.tapCount = 0;
		// Restores full opacity and clears the tap count so a bounce does not begin faded.
		this.alpha = 255;
	}
	private void updatePosition() {
		this.position.x = (float)this.startX;
		this.position.y = (float)this.startY;
		// The start point is rotated about the target by currentOffset, then shifted by half the
		// dial size so the bitmap is centered on the result.
		GeometryUtil.rotatePointWithYCenter(this.position, this.targetX, this.targetY, 1.0f, 1.0f, this.currentOffset);
		this.setPosition((int)(this.position.x - this.centerX), (int)(this.position.y - this.centerY));
	}
	private boolean stepOpenAnimation() {
		// Stops once the offset exactly equals the end value and returns false, which ends updates
		// for this step.
		if (this.currentOffset != this.baseOffset + this.offsetRange) {
			if (this.elapsed < this.animStart) {
				this.elapsed = this.animStart;
			}
			long delta = this.elapsed - this.animStart;
			// With animStart 100, duration 300 and elapsed 250, delta is 150 and the fraction is
			// 0.5 before interpolation.
			float fraction = (1.0f * delta) / this.duration;
			if (fraction > 1.0) {
				fraction = 1.0f;
			}
			if (delta - this.animStart > this.duration) {
				this.currentOffset = this.baseOffset + this.offsetRange;
			} else {
				float interpolation = this.openInterpolator.getInterpolation(fraction);
				this.currentOffset = this.baseOffset + interpolation * this.offsetRange;
			}
			this.updatePosition();
			return true;
		}
		return false;
	}
	private boolean stepPressAnimation() {
		this.drawing = true;
		// The press is split into halves: scale falls from 1 to 0, then rises back while altBitmap
		// is shown.
		int dur = this.duration >> 1;
		if (this.elapsed < dur) {
			this.scale = 1.0f - (elapsed * 1.0f) / dur;
		} else {
			// At the end the scale and state are reset and false is returned, which lets
			// updateState report the press as done.
			if (this.elapsed >= this.duration) {
				this.scale = 1.0f;
				this.drawing = false;
				this.state = 0;
				return false;
			}
			this.scale = (1.0f * (elapsed - dur)) / dur;
			// The swap happens at the midpoint, while the button is at its smallest.
			this.mainBitmap = this.altBitmap;
		}
		return true;
	}
	private boolean stepBounceAnimation() {
		this.drawing = true;
		if (this.elapsed < this.duration) {
			float fraction = (1.0f * this.elapsed) / this.duration;
			// The overshoot interpolator makes the scale peak above 2.5 before it settles; alpha
			// fades from 255 toward 155.
			this.scale = 1.0f + 1.5f * this.pulseInterpolator.getInterpolation(fraction);
			this.alpha = 255 - (int) (fraction * 100.0f);
		} else {
			this.scale = 1.0f;
			++this.tapCount;
			this.alpha = 55;
			if (this.tapCount > 0) {
				this.drawing = false;
				this.alpha = 255;
				this.state = 0;
				// Dialing happens only when the bounce completes, after state goes back to 0, so a
				// new update runs the open step.
				this.dialer.dialContacts(AppContext.context, this.contacts);
				return false;
			}
		}
		return true;
	}
	@Override
	protected boolean updateState() {
		// Called for each animation tick; true means the node still needs updates.
		switch (this.state) {
		case 1:
			return this.stepPressAnimation();
		case 2:
			return this.stepBounceAnimation();
		default:
			return this.stepOpenAnimation();
		}
	}
	@Override
	public boolean onDown(MotionEvent motionevent) {
		this.setActive(true);
		return false;
	}
	@Override
	public void onShowPress(MotionEvent motionevent) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent motionevent) {
		// Each branch records a desktop or lock-screen event first; the launcher check wins when
		// both hold.
		switch (this.kind) {
		case 2:
			if (this.expanded) {
				if (this.dialer.isLauncherForeground(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10934, ReportKey.DESKTOP_DIAL_EDIT_CLOSE, 1, (new Date()).getTime(), false);
				} else if (this.dialer.isLockScreen(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10933, ReportKey.LOCKSCREEN_DIAL_EDIT_CLOSE, 1, (new Date()).getTime(), false);
				}
				this.dialer.closeDialEdit(AppContext.context);
			} else {
				if (this.dialer.isLauncherForeground(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10931, ReportKey.DESKTOP_DIAL_DIALPAD_CLICK, 1, (new Date()).getTime(), false);
				} else if (this.dialer.isLockScreen(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10899, ReportKey.LOCKSCREEN_DIAL_DIALPAD_CLICK, 1, (new Date()).getTime(), false);
				}
				this.dialer.openDesktopCallActivity(AppContext.context);
			}
			return true;
		case 3:
			if (this.number != null) {
				if (this.dialer.isLauncherForeground(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10930, ReportKey.DESKTOP_DIAL_CONTACT_CLICK, 1, (new Date()).getTime(), false);
				} else if (this.dialer.isLockScreen(AppContext.context)) {
					ReportSettings.getInstance().recordEvent(10898, ReportKey.LOCKSCREEN_DIAL_CONTACT_CLICK, 1, (new Date()).getTime(), false);
				}
				// Stops the call recorder and starts a 140 ms bounce; the actual dialing waits for
				// the bounce to finish.
				CallRecorder.getInstance().stop();
				this.startAnimation(140, 2);
				// Returning false here, unlike the other handled taps, leaves the tap unconsumed
				// while the bounce runs.
				this.notifyCallback(8, 0, 0, null);
				return false;
			}
			return true;
		case 1:
			this.dialer.setDialState(AppContext.context, 0);
			return false;
		}
		// Kinds with no case above, including 0, open the desktop call activity.
		this.dialer.openDesktopCallActivity(AppContext.context);
		return true;
	}
	@Override
	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
			float distanceX, float distanceY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent motionevent) {
	}
	@Override
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float velocityX, float velocityY) {
		return false;
	}
	@Override
	public void clearListeners() {
		super.clearListeners();
		// Only contact buttons recycle their main bitmap; other kinds keep theirs.
		if (this.mainBitmap != null && this.kind == 3) {
			this.mainBitmap.recycle();
			this.mainBitmap = null;
		}
	}
	@Override
	public boolean contains(int x, int y) {
		// When expanded, the hit area also covers a hitSlop-sized square just right of the node
		// and above its top edge.
		return super.contains(x, y) || (this.expanded && x >= this.width + this.x && x < this.width + this.x + this.hitSlop && y < this.y && y > this.y - this.hitSlop);
	}
	public void setActive(boolean active) {
		// The condition holds only when the new value differs from the current one, so repeated
		// calls do not trigger onStop again.
		if ((!this.active || !active) && (this.active || active)) {
			this.active = active;
			this.onStop();
		}
	}
	@Override
	public boolean onTouchDown(MotionEvent e) {
		this.setActive(true);
		return false;
	}
	@Override
	public boolean onTouchUp(MotionEvent e) {
		this.setActive(false);
		return false;
	}
	@Override
	protected boolean isHidden() {
		return false;
	}
	@Override
	public boolean isFinished() {
		return false;
	}
}
