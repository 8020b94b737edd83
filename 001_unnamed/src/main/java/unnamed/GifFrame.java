package unnamed;

import android.graphics.Bitmap;

/**
 * One composed frame bitmap plus its delay in milliseconds.
 */
class GifFrame {
	public Bitmap image;
	public int delay;
	public void recycle(){
		if(image!=null&&!image.isRecycled())
			image.recycle();
	}
   public GifFrame(Bitmap im, int del) {
        image = im;
        delay = del;
        if(delay==0){// default delay when the frame gives none
        	delay=100;
        }
    }
}
