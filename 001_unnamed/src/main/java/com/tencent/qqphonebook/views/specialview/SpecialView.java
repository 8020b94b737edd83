/*
 * Runs a frame loop that animates a list of AnimNode items on a View. addItem starts the loop when
 * the first item arrives, and onDraw draws each item in list order. onDraw also adds its own
 * duration to drawTime, which scheduleFrame subtracts from the frame interval before posting
 * frameRunnable on the handler. updateState advances every item, then either stops the loop and
 * invokes the view-change listener once all items are finished, or requests a redraw and
 * reschedules. Subclasses supply the items in createItems, which rebuild calls when the view grows
 * taller than before.
 */
package com.tencent.qqphonebook.views.specialview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import unnamed.AnimNode;
import unnamed.NoArgCallback;
import unnamed.SpecialEventCallback;
import unnamed.ParentNode;
import unnamed.SpecialViewHandler;
import unnamed.SpecialViewUpdater;

/**
 * 特效视图基类，按帧驱动其中的动画节点
 */
public abstract class SpecialView extends View implements ParentNode {
    
    /**
     * Default frame interval in milliseconds, used by the one-argument constructor.
     */
    private static long TIME_OF_ONEFRAME = 30;
    
    protected Handler handler = new SpecialViewHandler(this);
    
    private Runnable frameRunnable = new SpecialViewUpdater(this);
    
    protected SpecialEventCallback eventHandler;
    
    private NoArgCallback viewChangeListener;
    
    /**
     * Raw list of AnimNode; each entry gets this view as parent when added, and addItem rejects
     * duplicates.
     */
    private ArrayList items; // 动画节点
    protected Paint paint;
    /**
     * Target milliseconds between frames.
     */
    private long frameInterval;
    /**
     * True until startFrames runs; scheduleFrame posts nothing while it is set.
     */
    private boolean stopped = true;
    // 上一次绘制所消耗的时间（单位：毫秒）
    private long drawTime;
    /**
     * Largest height seen in onLayout; it starts at 0, so the first changed layout with a positive
     * height triggers rebuild.
     */
    private int maxHeight;
    
    public SpecialView(Context context, long frameInterval,
                       NoArgCallback viewChangeListener) {
        super(context);
        setViewChangeListener(viewChangeListener);
        this.items = new ArrayList();
        this.frameInterval = frameInterval;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
    }
    
    public SpecialView(Context context) {
        this(context, TIME_OF_ONEFRAME, null);
    }
    
    public void setViewChangeListener(NoArgCallback listener) {
        viewChangeListener = listener;
    }
    
    public void addItem(AnimNode item) {
        addItem(item, true);
    }
    
    public void addItem(AnimNode item, boolean scheduleFramesOnAdd) {
        // contains uses equals, so adding the same node twice does nothing, not even a redraw.
        if (!items.contains(item)) {
            items.add(item);
            item.parent = this;
            // Frames start only when the list goes from empty to one item; later adds join the
            // running loop.
            if (items.size() == 1 && scheduleFramesOnAdd) {
                startFrames();
            }
            invalidate();
        }
    }
    
    protected abstract void createItems();
    
    @Override
    public void onDraw(Canvas canvas) {
        long start = System.currentTimeMillis(); // 返回当前时间
        super.onDraw(canvas);
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((AnimNode)items.get(i)).draw(canvas);
        }
        // Accumulated with +=, so several draws between two frames all count against the next
        // frame's delay.
        drawTime += (System.currentTimeMillis() - start);
    }
    
    /**
     * @describe 停止帧刷新并释放所有节点
     */
    public void reset() {
        stopFrames();
        // Stopping first removes the pending frame before the list is emptied.
        releaseItems();
    }

    /**
     * @describe 销毁当前动画中所有item的注册的监听
     */
    private void releaseItems() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((AnimNode)items.get(i)).clearListeners();
        }
        // Each node's listeners are cleared before removal; the nodes keep their parent reference.
        items.clear();
    }
    
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * @describe 定义动画中下一帧的显示时间
     */
    private void scheduleFrame() {
        if (!stopped) {
            // Removing first keeps at most one frame pending from this path.
            handler.removeCallbacks(frameRunnable);
            // Example: an interval of 30 and 12 ms of drawing give a delay of 18; 40 ms of drawing
            // gives -10, which becomes 2.
            long delay = frameInterval - drawTime;
            if (delay < 0) {
                delay = 2;
            }
            handler.postDelayed(frameRunnable, delay);
            // Drawing time is counted afresh for the next frame.
            drawTime = 0;
        }
    }
    
    public void startFrames() {
        stopped = false;
        // Posted with no delay, so the first frame runs on the next message-loop pass.
        handler.post(frameRunnable);
        drawTime = 0;
    }
    
    public void stopFrames() {
        handler.removeCallbacks(frameRunnable);
        drawTime = 0;
        stopped = true;
    }
    
    // VIEW位置改变时调用
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = getHeight();
        
        if (changed) {
            // Only growth past the tallest height so far recreates the items; shrinking, or
            // returning to a known height, forwards the new bounds to each item instead. Example:
            // heights 800, then 600, then 800 rebuild once, on the first layout.
            if (maxHeight < height) {
                rebuild();
            } else {
                int count = items.size();
                int child = 0;
                for (; child < count; child++) {
                    ((AnimNode)items.get(child)).onLayout(changed, left, top,
                                                          right, bottom);
                }
            }
        }
        // 记录出现过的最大高度
        maxHeight = Math.max(maxHeight, height);
    }
    
    protected void rebuild() {
        // releaseItems is skipped on an empty list; createItems runs in both cases.
        if (getItemCount() > 0) {
            releaseItems();
        }
        createItems(); // 由子类重新创建动画节点
    }

    /**
     * @describe 更新所有节点的帧状态，全部结束时停止刷新，否则安排下一帧
     */
    public boolean updateState() {
        boolean invalidated = false;
        boolean finish = true;
        // With no items, finish stays true, so the loop stops on the first update when shouldStop
        // allows it.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            AnimNode item = (AnimNode)items.get(i);
            if (item.update())
                // 只要有一个在更新，整个视图就需要重绘
                invalidated = true;
            if (!item.isFinished())
                // 如果有一个不是结束状态，最后state需要设置为 false
                finish = false;
        }
        
        // 如果是结束并且子类需要停止的情况，这里就进入了发送结束的事件回调
        if (shouldStop() && finish) {
            stopFrames();
            if (viewChangeListener != null) {
                // The listener runs after the loop has stopped, so it can start frames again.
                viewChangeListener.invoke();
            }
        } else {
            if (invalidated) {
                invalidate();
            }
            // With drawTime equal to frameInterval, scheduleFrame computes a delay of 0 and posts
            // the next frame at once.
            drawTime = frameInterval;
            scheduleFrame(); // 安排下一帧的调用
        }
        // Returns false on every path.
        return false;
    }
    
    /**
     * By default the loop stops once all items are finished; an override returning false keeps
     * frames running after that.
     */
    protected boolean shouldStop() {
        return true;
    }
    
    public void onRefresh() {
        invalidate();
    }
    
    @Override
    public void onStart() {
        startFrames();
    }
    
    @Override
    public void onStop() {
        stopFrames();
        // Invalidating after the stop still draws the items' current state once.
        invalidate();
    }
    
    /** A node paused the tree: no further frames until a node starts again. */
    @Override
    public void pauseTree() {
        stopFrames();
    }

    public void setSpecialViewEventHandler(SpecialEventCallback handler) {
        eventHandler = handler;
    }
    
    /**
     * Events are dropped when no handler is set.
     */
    public void dispatchEvent(int eventId, int arg1, int arg2, Object obj) {
        if (eventHandler != null) {
            eventHandler.onCallback(eventId, arg1, arg2, obj);
        }
    }
}
