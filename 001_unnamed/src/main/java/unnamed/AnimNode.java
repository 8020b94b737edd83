/*
 * Timed drawable node with a start delay and a minimum duration, linked upward to other nodes
 * through parent. The constructor stores the origin, sets timing, then calls onInit. The default
 * onInit calls reset, which puts the node at its origin with elapsed at -1 and running false. Each
 * update measures elapsed from startTime, updates the listeners, then calls the subclass hook
 * updateState. draw calls onDraw only once elapsed is no longer negative, and pauseTree and
 * onStart walk up the parent chain.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimNode implements Updatable {

    private ArrayList listeners;
    protected int x, y;
    protected int originX, originY;
    protected int width, height;
    protected int duration;
    protected long elapsed;
    private float invDuration;
    private int startDelay;
    protected boolean running = true;
    protected SpecialEventCallback callback;
    private long startTime;
    public ParentNode parent;

    public AnimNode(int x, int y, int width, int height, int start_delay,
                    int duration) {
        originX = x;
        originY = y;
        this.width = width;
        this.height = height;
        // Timing is set before onInit because the default onInit calls reset, which reads
        // startDelay to compute startTime.
        setTiming(start_delay, duration);
        // onInit runs inside this constructor, before any subclass field initializers, so
        // overrides must not depend on them.
        onInit();
        startTime = System.currentTimeMillis() + startDelay;
    }

    public AnimNode(int x, int y, int width, int height) {
        this(x, y, width, height, 0, 20);
    }

    public boolean contains(int _x, int _y) {
        return x < x + width && y < y + height && _x >= x && _x < x + width
                && _y >= y && _y < y + height;
    }

    /**
     * Durations under 20 ms are raised to 20, so invDuration stays finite; for example, 200 gives
     * 0.005 per ms.
     */
    protected void setDuration(int duration) {
        this.duration = duration;
        if (this.duration < 20) {
            this.duration = 20;
        }
        invDuration = 1.0f / this.duration;
    }

    protected void setTiming(int start_delay, int duration) {
        startDelay = start_delay;
        setDuration(duration);
    }

    /**
     * Progress is elapsed times the cached reciprocal, capped at 1 but not floored: 50 of 200 ms
     * gives 0.25, and the -1 left by reset gives a small negative value.
     */
    protected float getProgress() {
        float progress = elapsed * invDuration;
        return progress > 1.0 ? 1.0f : progress;
    }

    protected long getElapsed() {
        return elapsed;
    }

    protected void onInit() {
        reset();
    }

    public void addListener(AnimListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFinished() {
        return elapsed > duration;
    }

    /**
     * Work is done only while running is false, which reset, and therefore construction,
     * establishes; resume sets it true and stops further updates.
     */
    @Override
    public boolean update() {
        boolean updated = false;
        if (!running) {
            elapsed = System.currentTimeMillis() - startTime;
            // A negative elapsed means the start delay has not passed yet, so nothing is updated
            // and false is returned.
            if (elapsed < 0) {
                return updated;
            }
            boolean listenersUpdated = false;
            if (listeners != null) {
                Iterator iter = listeners.iterator();
                while (iter.hasNext()) {
                    final AnimListener listener = (AnimListener) iter
                            .next();
                    // every listener is updated, even after one reported a change
                    listenersUpdated = listener.update() || listenersUpdated;
                }
            }
            // The non-short-circuit | makes updateState run even when a listener already reported
            // a change.
            updated = updateState() | listenersUpdated;
        }
        return updated;
    }

    protected boolean updateState() {
        return false;
    }

    protected void onDraw(Canvas canvas) {
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    protected boolean isHidden() {
        return getElapsed() < 0;
    }

    public void draw(Canvas canvas) {
        if (isHidden()) {
            return;
        }
        onDraw(canvas);
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public void reset() {
        x = originX;
        y = originY;
        // -1 keeps the node hidden until update measures a real elapsed time.
        elapsed = -1;
        startTime = System.currentTimeMillis() + startDelay;
        pause();
    }

    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        width = right - left;
        height = bottom - top;
    }

    /**
     * The origin is overwritten too, so a later reset returns the node to this position.
     */
    public void setPosition(int _x, int _y) {
        x = _x;
        y = _y;
        originX = x;
        originY = y;
    }

    /**
     * Only forwards to the parent; this node's own running flag is left unchanged.
     */
    @Override
    public void onStop() {
        if (parent != null) {
            parent.onStop();
        }
    }

    @Override
    public void pauseTree() {
        pause();
        if (parent != null) {
            parent.pauseTree();
        }
    }

    @Override
    public void onStart() {
        resume();
        if (parent != null) {
            parent.onStart();
        }
    }

    public void setCallback(SpecialEventCallback callback) {
        this.callback = callback;
    }

    public void notifyCallback(int msg, int arg1, int arg2, Object obj) {
        if (callback != null) {
            callback.onCallback(msg, arg1, arg2, obj);
        }
    }
}
