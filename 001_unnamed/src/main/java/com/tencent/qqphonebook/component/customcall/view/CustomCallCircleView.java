/*
 * Draws a slide-to-act control: a central disc with up, left and right arrow images and a cursor
 * that follows the finger. While no touch is in progress, a ring image is also drawn, and each
 * such draw posts a RedrawTask 5 ms later. A gesture counts only if the down event lands inside
 * the cursor's square around the anchor. Moves then decide which arrow is active, and release
 * reports that one to the CircleActionListener. onLayout must run before touches or drawing, since
 * it computes the anchor and every draw offset from the view size.
 */
package com.tencent.qqphonebook.component.customcall.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.R;

import unnamed.CircleActionListener;
import unnamed.RedrawTask;

public class CustomCallCircleView extends View {
    /**
     * Because the margin is negative, onLayout sets centerTop = height - disc width + 70, pushing
     * the disc 70 px past the bottom edge.
     */
    private final int bottomMargin = -70;
    /**
     * Every bitmap except the ring is scaled to 85% at load; for example a 200 px image becomes
     * 170 px after int truncation.
     */
    private final float scaleFactor = 0.85f;
    private Bitmap centerBitmap, cursorBitmap, upBitmap, downBitmap,
            rightBitmap, ringBitmap;
    private int centerLeft, centerTop, anchorX, anchorY;
    private int viewWidth, viewHeight;
    private int cursorLeft, cursorTop, touchDeltaX, touchDeltaY;
    private int ringHalfHeight, ringQuarterWidth, dragOffsetX, ringWidth;
    /**
     * Used only for the idle ring: the scale pivots on the anchor, and the alpha goes through a
     * separate Paint.
     */
    private float scaleX = 1f, scaleY = 1f;
    private int ringAlpha = 255;
    private int halfBitmapWidth;
    private int arrowHalf, centerHalf, arrowWidth;
    /**
     * True whenever no gesture is under way; onDraw draws the ring and keeps posting redraws only
     * while it holds.
     */
    private boolean idle = true;
    private CircleActionListener listener;

    Paint paint = new Paint();

    public CustomCallCircleView(Context context) {
        this(context, null);
    }

    public CustomCallCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps(context);
    }

    private void initBitmaps(Context context) {
        paint.setAntiAlias(true);

        Resources res = context.getResources();
        // center view
        centerBitmap = BitmapFactory.decodeResource(res, R.drawable.circle);
        centerBitmap = Bitmap.createScaledBitmap(centerBitmap,
                (int) (centerBitmap.getWidth() * scaleFactor),
                (int) (centerBitmap.getHeight() * scaleFactor), true);
        cursorBitmap = BitmapFactory.decodeResource(res,
                R.drawable.centercircle);
        cursorBitmap = Bitmap.createScaledBitmap(cursorBitmap,
                (int) (cursorBitmap.getWidth() * scaleFactor),
                (int) (cursorBitmap.getHeight() * scaleFactor), true);

        // arrow views
        upBitmap = BitmapFactory.decodeResource(res, R.drawable.up);
        upBitmap = Bitmap.createScaledBitmap(upBitmap,
                (int) (upBitmap.getWidth() * scaleFactor),
                (int) (upBitmap.getHeight() * scaleFactor), true);
        downBitmap = BitmapFactory.decodeResource(res, R.drawable.down);
        downBitmap = Bitmap.createScaledBitmap(downBitmap,
                (int) (downBitmap.getWidth() * scaleFactor),
                (int) (downBitmap.getHeight() * scaleFactor), true);
        rightBitmap = BitmapFactory.decodeResource(res, R.drawable.right);
        rightBitmap = Bitmap.createScaledBitmap(rightBitmap,
                (int) (rightBitmap.getWidth() * scaleFactor),
                (int) (rightBitmap.getHeight() * scaleFactor), true);

        ringBitmap = BitmapFactory.decodeResource(res,
                R.drawable.circle_outside);
        // The ring is not scaled; its half height and quarter width place it relative to the
        // cursor.
        ringHalfHeight = ringBitmap.getHeight() >> 1; // half height
        ringQuarterWidth = ringBitmap.getWidth() >> 2; // 1/4 width
        ringWidth = ringBitmap.getWidth();

        // These sizes must be taken after scaling; for example a 170 px disc gives halfBitmapWidth
        // 85.
        halfBitmapWidth = centerBitmap.getWidth() >> 1;
        arrowWidth = rightBitmap.getWidth();
        arrowHalf = arrowWidth >> 1;
        centerHalf = cursorBitmap.getWidth() >> 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = right - left;
        viewHeight = bottom - top;

        // Example: in a 480x300 view with a 170 px disc, centerLeft = 240-85 = 155 and centerTop =
        // 300-170+70 = 200, so the anchor is (240, 285).
        centerLeft = (viewWidth >> 1) - halfBitmapWidth;
        centerTop = viewHeight - halfBitmapWidth * 2 - bottomMargin;

        anchorX = centerLeft + halfBitmapWidth;
        anchorY = centerTop + halfBitmapWidth;

        cursorLeft = centerLeft + halfBitmapWidth - centerHalf;
        cursorTop = centerTop + halfBitmapWidth - centerHalf;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int os = getSuggestedMinimumWidth();
        int ob = getSuggestedMinimumHeight();
        int doesNotMatterWidth = measureSize(widthMeasureSpec, os);
        int doesNotMatterHeight = measureSize(heightMeasureSpec, ob);
        setMeasuredDimension(doesNotMatterWidth, doesNotMatterHeight);
    }

    /**
     * AT_MOST clamps the default to the limit, EXACTLY takes the given size, and UNSPECIFIED or
     * any other mode keeps the default; for example AT_MOST 300 with default 500 gives 300.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
        }
        return result;
    }

    private boolean pressed;
    private boolean upActive;
    private boolean leftActive;
    private boolean rightActive;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // CANCEL and UP both run handleRelease, so an interrupted gesture still fires the active
        // action; both then reset the view to idle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                handleRelease(event);
                pressed = false;
                idle = true;
                dragOffsetX = 0;
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                handleRelease(event);
                pressed = false;
                idle = true;
                dragOffsetX = 0;
                handled = true;
                break;
            case MotionEvent.ACTION_DOWN:
                handlePress(event);
                idle = false;
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless the down event hit the cursor, so a drag that starts
                // elsewhere never activates an arrow.
                if (pressed == true) {
                    handleMove(event);
                    handled = true;
                    break;
                }
                break;
            default:
                break;
        }
        // The view redraws after every event; unhandled events fall through to View's default
        // handling.
        invalidate();
        return handled ? true : super.onTouchEvent(event);
    }

    /**
     * The hit test is a square, not a circle: both |x-anchorX| and |y-anchorY| must be at most
     * centerHalf. pressed is only cleared on up or cancel.
     */
    private void handlePress(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (Math.abs(x - anchorX) <= centerHalf
                && Math.abs(y - anchorY) <= centerHalf) {
            pressed = true;
        }
    }

    private void handleMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        touchDeltaX = (int) (x - anchorX);
        touchDeltaY = (int) (y - anchorY);

        // Threshold = disc radius - arrow half - cursor half; for example 85-20-30 = 35. Up needs
        // dy < -35 and |dx| < 35, left needs dx < -35, and right needs dx > 35. Since up requires
        // |dx| < 35, these tests exclude each other and at most one flag is set.
        int actionActiveBorder = halfBitmapWidth - arrowHalf - centerHalf;
        // check upActive
        if (touchDeltaY < 0
                && Math.abs(touchDeltaY) > (halfBitmapWidth - arrowHalf - centerHalf)
                && Math.abs(touchDeltaX) < actionActiveBorder) {
            upActive = true;
        } else {
            upActive = false;
        }
        // check left arrow active
        if (touchDeltaX < 0 && Math.abs(touchDeltaX) > actionActiveBorder) {
            leftActive = true;
        } else {
            leftActive = false;
        }
        // check right arrow active
        if (touchDeltaX > 0 && Math.abs(touchDeltaX) > actionActiveBorder) {
            rightActive = true;
        } else {
            rightActive = false;
        }
    }

    /**
     * Zeroing the deltas snaps the cursor back to center. The flags are cleared after the
     * callback, so each gesture reports at most once.
     */
    private void handleRelease(MotionEvent event) {
        touchDeltaX = 0;
        touchDeltaY = 0;
        if (listener != null) {
            if (upActive) {
                listener.onSlideUp();
            } else if (leftActive) {
                listener.onSlideLeft();
            } else if (rightActive) {
                listener.onSlideRight();
            }
        }
        upActive = false;
        leftActive = false;
        rightActive = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // The canvas matrix object serves as scratch space; it is reset before each image so
        // placements don't accumulate.
        Matrix m = canvas.getMatrix();

        // center
        m.reset();
        m.postTranslate(centerLeft, centerTop);
        canvas.drawBitmap(centerBitmap, m, paint);

        // left arrow
        m.reset();
        if (leftActive == true) {
            // The scale is applied before the translate, so an enlarged arrow grows right and down
            // from its placed top-left corner rather than around its center.
            m.postScale(1.2f, 1.2f);
        }
        m.postTranslate(centerLeft - arrowHalf, centerTop + halfBitmapWidth
                - arrowHalf);
        // The left-hand arrow is drawn with downBitmap.
        canvas.drawBitmap(downBitmap, m, paint);
        // top arrow
        m.reset();
        if (upActive == true) {
            m.postScale(1.2f, 1.2f);
        }
        m.postTranslate(centerLeft + halfBitmapWidth - arrowHalf, centerTop
                - arrowHalf);
        canvas.drawBitmap(upBitmap, m, paint);
        // right arrow
        m.reset();
        if (rightActive == true) {
            m.postScale(1.2f, 1.2f);
        }
        m.postTranslate(centerLeft + halfBitmapWidth * 2 - arrowHalf,
                centerTop + halfBitmapWidth - arrowHalf);
        canvas.drawBitmap(rightBitmap, m, paint);

        // The cursor is hidden while any arrow is active; otherwise it is offset by the last move
        // delta.
        if (leftActive == false && rightActive == false && upActive == false) {
            // center cursor
            m.reset();
            m.postTranslate(cursorLeft + touchDeltaX, cursorTop + touchDeltaY);
            canvas.drawBitmap(cursorBitmap, m, paint);
        }

        if (idle == true) {
            m.reset();
            // The ring's left edge sits a quarter of its width left of the anchor, shifted by
            // dragOffsetX, and it is centered vertically on the cursor's center line.
            m.postTranslate(anchorX - ringQuarterWidth + dragOffsetX, cursorTop
                    - ringHalfHeight + centerHalf);
            m.postScale(scaleX, scaleY, anchorX, anchorY);
            Paint pt = new Paint();
            pt.setAlpha(ringAlpha);
            canvas.drawBitmap(ringBitmap, m, pt);

            // Posting another redraw on each idle draw keeps the view repainting about every 5 ms
            // until a touch clears idle.
            postDelayed(new RedrawTask(this), 5L);

        }
        canvas.restore();
    }

}
