/*
 * Holds the two views of a transition and measures and lays them out with its own specs and
 * bounds, without adding them as children. Steps are driven through stepRunnable on a handler. The
 * first step is posted in the constructor, and advanceView reposts it 1 ms later. step here only
 * invalidates, leaving drawing to subclasses such as PageTransition.
 */
package com.tencent.qqphonebook.views.transition;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import unnamed.TransitionListener;
import unnamed.TransitionUpdater;

public class TransitionView extends View {
   public long elapsed;

   public long startTime = 0;

   public TransitionListener listener;

   public int duration;

   protected View fromView;

   protected View toView;

   private Runnable stepRunnable = new TransitionUpdater(this);

   protected Handler handler;

   public TransitionView(Context context, View fromView, View toView, int duration, TransitionListener l) {
      super(context);
      this.fromView = fromView;
      this.toView = toView;
      this.duration = duration;
      setTransitionViewListener(l);
      handler = new Handler();
      // Posted from the constructor, so stepping begins without any start call.
      handler.post(stepRunnable);
   }

   /**
    * Static entry point to the private scheduleStep.
    */
   public static void advanceView(TransitionView who) {
      who.scheduleStep();
   }

   public void setTransitionViewListener(TransitionListener l) {
      listener = l;
   }

   private void scheduleStep() {
      // Removing first keeps at most one step pending from this path.
      handler.removeCallbacks(stepRunnable);
      handler.postDelayed(stepRunnable, 1);
   }

   public void step() {
      invalidate();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      fromView.measure(widthMeasureSpec, heightMeasureSpec);
      toView.measure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Bounds are passed through unchanged, as the parent gave them for this view.
      fromView.layout(left, top, right, bottom);
      toView.layout(left, top, right, bottom);
   }
}
