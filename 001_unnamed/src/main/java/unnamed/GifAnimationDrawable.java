/*
 * Plays a GifFrames source as a looping AnimationDrawable. The constructor adds the first decoded
 * frame, registers itself as the source's listener and posts a load task. When the source reports
 * more frames, onFramesUpdated messages GifFrameHandler, which calls loadPendingFrames on that
 * handler's thread.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;

/**
 * An animation drawable for GIF images. 
 *
 */

public class GifAnimationDrawable extends AnimationDrawable implements FrameListener {
    
    private Resources resources;
    private GifFrames frameSource;
    
    private Handler frameHandler = new GifFrameHandler(this);
    
    /**
     * Construct an animation drawable from GIF frames
     * @param resources The resources for current device
     * @param frames The frames of a GIF 
     */
    public GifAnimationDrawable(Resources resources, GifFrames frames) {
        if (frames == null || frames.frames == null) {
            // With no source or frame list, every field but the handler stays unset and no load
            // task is posted.
            return;
        }
        this.resources = resources;
        this.frameSource = frames;
        frameSource.addListener(this);
        if (frames.frames.size() > 0) {
            GifFrame frame = frames.frames.get(0);
            addFrame(new BitmapDrawable(this.resources, frame.image), frame.delay);
            configureAnimation();
        }
        frameHandler.post(new GifLoadRunnable(this)); 
    }
    
    final void loadPendingFrames() {
          int size = frameSource.frames.size();
          int count = getNumberOfFrames();
          // Starts at the count already added, so repeated calls add nothing twice; with 1 frame
          // added and 5 in the source, indices 1 to 4 are added.
          for (int i = count; i < size; i++) {
              GifFrame frame = frameSource.frames.get(i);
              addFrame(new BitmapDrawable(resources, frame.image), frame.delay);
          }
    }
    
    
    private void configureAnimation() {
        setOneShot(false);
        // Only below Honeycomb is the drawable marked visible with a restart.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            setVisible(true, true);
        }
    }
    
    @Override
    public void draw(Canvas canvas) {
        BitmapDrawable frame = (BitmapDrawable) getCurrent();
        // Skip drawing once the current frame's bitmap was recycled
        if (frame == null || !frame.getBitmap().isRecycled()) {
            super.draw(canvas);
            // Calling start after each draw begins the animation once the drawable is first drawn.
            start();
        }
    }

    @Override
    public void onFramesUpdated() {
        // GifFrameHandler ignores what, so the 0 has no meaning.
        frameHandler.sendEmptyMessage(0);
    }
}
