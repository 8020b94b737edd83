/*
 * Runnable that appends a GifAnimationDrawable's decoded but not yet added frames.
 */
package unnamed;

class GifLoadRunnable implements Runnable {
    final GifAnimationDrawable drawable;
    GifLoadRunnable(GifAnimationDrawable drawable){
        this.drawable = drawable; 
    }
    public void run() {
        drawable.loadPendingFrames();
    }
}
