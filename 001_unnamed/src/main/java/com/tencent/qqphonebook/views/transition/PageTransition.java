/*
 * Animates a switch between fromView and toView as two faces rotating about the horizontal axis.
 * step turns elapsed time into an eased progress and a rounded angle, then the base step
 * invalidates. onDraw clips off a 5 dp strip at the bottom of the view. It draws fromView at the
 * current angle and toView 90 degrees behind it, each through a Camera-built matrix pivoted at
 * (pivotX, depth).
 */
package com.tencent.qqphonebook.views.transition;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.ActivityLauncher;
import unnamed.TransitionListener;

public class PageTransition extends TransitionView {
   protected float progress;

   private int viewWidth;

   private int viewHeight;

   protected int pivotX = 0;

   /**
    * Pixel depth of the rotation pivot; onDraw also uses it as the pivot's y.
    */
   protected int depth = 60;

   protected int startDegree = 0;

   protected int degreeDelta = 0;

   protected Camera camera = new Camera();

   protected Matrix matrix = new Matrix();

   protected Interpolator interpolator = new DecelerateInterpolator();

   protected float currentDegree;

   public PageTransition(Context context, View fromView, View toView, int duration, TransitionListener listener, int startDegree, int endDegree) {
      super(context, fromView, toView, duration, listener);
      this.startDegree = startDegree;
      degreeDelta = endDegree - startDegree;
      currentDegree = this.startDegree;
   }

   @Override
   public void step() {
      // Eased fraction of the duration elapsed, slowing toward the end.
      progress = interpolator.getInterpolation((elapsed * 1.0f) / duration);
      // Rounded to whole degrees. Example: start 0, end 90 and progress 0.5 give (int)(45 + 0.5) =
      // 45.
      currentDegree = (int)(startDegree + progress * degreeDelta + 0.5f);
      super.step();
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      viewWidth = getWidth();
      // The bottom 5 dp fall outside the clip used in onDraw.
      viewHeight = getHeight() - ActivityLauncher.dpToPx(getContext(), 5.0f);
      pivotX = viewWidth >> 1;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Shrinks from 60 to 0 as progress reaches 1; only toView's camera uses it, while fromView
      // uses the fixed field.
      float depth = this.depth * (1.0f - progress);
      float x = pivotX;
      float y = 0f;

      // clip
      canvas.clipRect(0, 0, viewWidth, viewHeight);
      // draw fromView
      if (Math.abs(currentDegree - startDegree) < 75 || degreeDelta < 0) {
         camera.save();
         camera.translate(-x, y, this.depth);
         camera.rotateX(currentDegree);
         camera.translate(x, y, -this.depth);
         camera.getMatrix(matrix);
         camera.restore();
         // Moves the rotation pivot to (pivotX, depth) in view coordinates.
         matrix.preTranslate(-pivotX, -this.depth);
         matrix.postTranslate(pivotX, this.depth);
         // save and restore keep each face's matrix from affecting the other.
         canvas.save();
         canvas.concat(matrix);
         fromView.draw(canvas);
         canvas.restore();
      }

      if (Math.abs(currentDegree - startDegree) < 75 || degreeDelta > 0) {
         // draw toView
         camera.save();
         camera.translate(-x, y, depth);
         camera.rotateX(currentDegree - 90);
         camera.translate(x, y, -depth);
         camera.getMatrix(matrix);
         camera.restore();
         matrix.preTranslate(-pivotX, -this.depth);
         matrix.postTranslate(pivotX, this.depth);
         canvas.save();
         canvas.concat(matrix);
         toView.draw(canvas);
         canvas.restore();
      }
   }
}
