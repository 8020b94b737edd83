/*
 * Applies the welcome scroll thread's steps on the handler's thread. Codes 112 and 113 both move
 * the window to the layout's current offset through the window manager and redraw the image view
 * with the background. Before that, if touching is clear and the offset is still within one screen
 * width on the relevant side of 0, the image index steps down for 112 or up for 113, wrapping
 * around. The next image is then loaded and touching is set. This makes the swap happen once per
 * slide, and the thread's stop check depends on it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.views.QHLayout.WelcomeLinearLayout;
import com.tencent.qqphonebook.R;

public class WelcomeLayoutHandler extends Handler {
	final WelcomeLinearLayout layout;

	public WelcomeLayoutHandler(WelcomeLinearLayout layout) {
		this.layout = layout;
	}	@Override  
	public void handleMessage(Message msg) {   
		switch (msg.what) {   
	    case 112:   
	    	// Example: screen width 480 and offset -200 lie within [-480, 0], so the index
	    	// decrements. Setting touching blocks any further decrement in this pass.
	    	if (!WelcomeLinearLayout.isTouching(layout) && WelcomeLinearLayout.getOffset(layout) >= -AppContext.getScreenWidth() && WelcomeLinearLayout.getOffset(layout) <= 0) {
				WelcomeLinearLayout.decrementIndex(layout);
				// Example: index 0 with 4 images wraps to 3.
				if (WelcomeLinearLayout.getIndex(layout) < 0) {
					WelcomeLinearLayout.setIndex(layout,
							(WelcomeLinearLayout.getImages(layout).length - 1));
				}
				WelcomeLinearLayout.loadImage(layout);
				WelcomeLinearLayout.setTouching(layout, true);
			}
			// Runs for every 112 message, swapped or not, so each thread step moves the window.
			WelcomeLinearLayout.getLayoutParams(layout).x = WelcomeLinearLayout.getOffset(layout);
			WelcomeLinearLayout.getWindowManager(layout).updateViewLayout(
					WelcomeLinearLayout.getLayoutView(layout), WelcomeLinearLayout.getLayoutParams(layout));
			WelcomeLinearLayout.getImageView(layout).setBackgroundResource(
					R.drawable.layout_background);
			WelcomeLinearLayout.getImageView(layout).invalidate();
	    	break;   
	    case 113:
	    	if (!WelcomeLinearLayout.isTouching(layout) && WelcomeLinearLayout.getOffset(layout) >= 0 && WelcomeLinearLayout.getOffset(layout) <= AppContext.getScreenWidth()) {
	    		WelcomeLinearLayout.incrementIndex(layout);
				// Example: index 4 with 4 images wraps to 0.
				if (WelcomeLinearLayout.getIndex(layout) >= WelcomeLinearLayout.getImages(layout).length) {
					WelcomeLinearLayout.setIndex(layout, 0);
				}
				WelcomeLinearLayout.loadImage(layout);
				WelcomeLinearLayout.setTouching(layout, true);
			}
	    	// As with 112, the window position is updated on every step.
	    	WelcomeLinearLayout.getLayoutParams(layout).x = WelcomeLinearLayout.getOffset(layout);
			WelcomeLinearLayout.getWindowManager(layout).updateViewLayout(
					WelcomeLinearLayout.getLayoutView(layout), WelcomeLinearLayout.getLayoutParams(layout));
			WelcomeLinearLayout.getImageView(layout).setBackgroundResource(
					R.drawable.layout_background);
			WelcomeLinearLayout.getImageView(layout).invalidate();
	  break;   
		}
	}  
}
