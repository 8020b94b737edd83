/*
 * Draws an animated node that shows one bitmap scaled between minScale and targetScale, a frame
 * animation, or one of two static bitmaps. updateState uses the inherited elapsed and duration to
 * advance currentScale: state 2 grows along an overshoot curve and state 1 shrinks linearly.
 * setAnimState flips the state and restarts the timing. setAnimating selects the in or out
 * FrameAnimation, which then drives both updates and drawing until it is switched off. All gesture
 * callbacks decline their events.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

/**
 * 弹性图片
 *
 */
public class ElasticBitmapView extends AnimNode implements GestureListener {
    private boolean useSecondBitmap;
    private float minScale; // 需要缩放的比例
    private float targetScale = 1; // 拉开后应该放大到多少
    private boolean hasCustomAnim = false;
    private Interpolator interpolator; // 插值器
    private float currentScale; // 当前浮点图缩放多大
    private Bitmap scaleBitmap; // 底层需要缩放的地图
    private Bitmap baseBitmap;
    private Bitmap fallbackBitmap;
    /**
     * offsetX/offsetY centre scaleBitmap within the node width and against the baseBitmap height;
     * a width of 200 with a scaleBitmap 100 wide gives offsetX 50.
     */
    private int offsetX;
    private int offsetY;
    /**
     * centerX/centerY are the scaling pivot at the centre of scaleBitmap.
     */
    private int centerX; // 缩放后浮层动画需要缩放到哪个点
    private int centerY; // 缩放后浮层动画需要缩放到哪个点
    private Matrix scaleMatrix;   // 缩放矩阵
    private Paint bitmapPaint; // Bitmap的画笔
    private boolean isAnimating;
    private FrameAnimation inAnim;
    private FrameAnimation outAnim;
    private FrameAnimation activeAnim;
    private int stateIndex;//1 初始化小动画 2 完成大动画

    public ElasticBitmapView(int x, int y, int width, int height, int startDelay, int duration, Bitmap scaleBitmap, Bitmap baseBitmap, Bitmap fallbackBitmap, Bitmap[] inFrames, Bitmap[] outFrames, int[] durations) {
        super(x, y, width, height, startDelay, duration);
        this.minScale = 0.5f;
        // Without a scaleBitmap all the bitmaps stay null and onDraw draws nothing; when it is
        // given, baseBitmap must also be non-null, because offsetY reads its height.
        if (scaleBitmap != null) {
            this.scaleBitmap = scaleBitmap;
            this.baseBitmap = baseBitmap;
            this.fallbackBitmap = fallbackBitmap;
            this.centerX = this.scaleBitmap.getWidth() >> 1;
            this.centerY = this.scaleBitmap.getHeight() >> 1;
            this.stateIndex = 1;
            this.currentScale = this.minScale;
            this.scaleMatrix = new Matrix();
            this.offsetX = (int) (((double) (this.width - this.scaleBitmap.getWidth())) * 0.5d);
            this.offsetY = (int) (((double) (this.baseBitmap.getHeight() - this.scaleBitmap.getHeight())) * 0.5d);
        }
        this.inAnim = new FrameAnimation(inFrames, durations);
        this.outAnim = new FrameAnimation(outFrames, durations);
        this.bitmapPaint = new Paint(1);
        this.bitmapPaint.setFilterBitmap(true);
        // With a tension of 2 the overshoot curve passes 1 before settling, so a growing scale
        // briefly exceeds targetScale.
        this.interpolator = new OvershootInterpolator(2.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.scaleBitmap != null && this.baseBitmap != null && this.fallbackBitmap != null) {
            canvas.translate((float) this.x, (float) this.y);

            // 缩放动画进行中，画缩放后的图
            if(isAnimating && (stateIndex == 1 && currentScale != minScale || stateIndex==2&& currentScale!=targetScale)) {
                canvas.translate((float) this.offsetX, (float) this.offsetY);

                this.scaleMatrix.setScale(this.currentScale, this.currentScale, (float) this.centerX, (float) this.centerY);
                canvas.drawBitmap(this.scaleBitmap, this.scaleMatrix, this.bitmapPaint);
                canvas.translate((float) (-this.offsetX), (float) (-this.offsetY));


            // 播放逐帧动画
            } else if (hasCustomAnim && activeAnim != null) {
                activeAnim.draw(canvas, null);

            // 如果是完成状态
            } else if (stateIndex == 2 && currentScale==targetScale){
                canvas.translate((float) this.offsetX, (float) this.offsetY);
                canvas.drawBitmap(this.scaleBitmap, 0.0F, 0.0F, null);
                canvas.translate((float) (-this.offsetX), (float) (-this.offsetY));

            } else if(useSecondBitmap){
                canvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, null);
            } else {
                canvas.drawBitmap(this.fallbackBitmap, 0.0F, 0.0F, null);
            }
            // Undoing the node translation leaves the canvas as it was received.
            canvas.translate((float) (-this.x), (float) (-this.y));
		 } 
    }

    public void stopAnimation(int duration) {
        setDuration(duration);
        isAnimating = false;
    }

    public void setUseSecondBitmap(boolean useSecondBitmap) {
        this.useSecondBitmap = useSecondBitmap;
        if (this.useSecondBitmap) {
            this.offsetX = (int) (((double) (this.width - this.scaleBitmap.getWidth())) * 0.5d);
        } else {
            // The fallback offset shifts left by the difference between the node and base widths:
            // 50 - 200 + 150 = 0 for widths of 200 and 150 with a scale bitmap 100 wide.
            // scaleBitmap must be non-null here.
            this.offsetX = (int) (((double) (this.width - this.scaleBitmap.getWidth())) * 0.5d) - this.width + this.baseBitmap.getWidth();
        }
    }
    
    public void setAnimState(boolean changeAnchor) {
    	// true selects state 2 and false selects state 1; asking for the current state returns
    	// early, so timing restarts only on a real change.
    	if(changeAnchor){
            if(stateIndex==2){
            	return;
            }
    		stateIndex = 2;
    	}else{
            if(stateIndex==1){
            	return;
            }
    		stateIndex = 1;
    	}
    	
        startAnim();
    }

    /** Restarts the animation from zero elapsed time and wakes the node tree. */
    private void startAnim() {
        reset();
        onStart();
    }

    public void setAnimating(boolean useIn, boolean hasCustomAnim) {
        if (hasCustomAnim) {
            activeAnim = useIn ? inAnim : outAnim;
        }
        // Timing restarts only when the custom animation turns on from off. When it turns off,
        // activeAnim is kept until the next updateState clears it.
        if (!this.hasCustomAnim && hasCustomAnim) {
            startAnim();
        }
        this.hasCustomAnim = hasCustomAnim;
    }

    @Override
    protected boolean updateState() {
        boolean stateChange = false;
        // While a frame animation is active, its own update result decides whether to redraw, and
        // the scale stays untouched.
        if (activeAnim != null) {
            if (hasCustomAnim) {
                stateChange = this.activeAnim.update();
            } else {
                activeAnim = null;
            }
        } else {
            isAnimating = true;
            if(stateIndex==2){
            	
            	// The exact float checks work because the end of each animation assigns
            	// targetScale or minScale directly.
            	if(this.currentScale==targetScale){
            		isAnimating = false;
            		return stateChange;
            	}
                if (elapsed < duration) {
                    // 插入值器
                    float interpolation = interpolator.getInterpolation(1.0f * elapsed / duration);
                    currentScale = this.minScale + (this.targetScale- this.minScale) * interpolation;
                } else {
                    currentScale = targetScale;
                }
            }else{
            	
            	if(this.currentScale==this.minScale){
            		isAnimating = false;
            		return stateChange;
            	}
                if (elapsed < duration) {
                    // Shrinking always starts from targetScale: halfway through, the scale is 1 -
                    // 0.5 × 0.5 = 0.75.
                    float interpolation = 1.0f * elapsed / duration;
                    currentScale = targetScale- interpolation * (targetScale - this.minScale);
                } else {
                    currentScale = this.minScale;
                }
            }
            stateChange = true;
        }
        return stateChange;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouchDown(MotionEvent p) {
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent p) {
        return false;
    }

    @Override
    public boolean isFinished() {
        // Never reports finished, so the node is never treated as done on its own.
        return false;
    }
    
    @Override
    public void reset() {
        super.reset();
        // Also zeroes elapsed, so the interpolation restarts from 0.
        elapsed = 0l;
    }

}
