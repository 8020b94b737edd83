/*
 * Background loop that slides the welcome layout horizontally by 10 pixels every 5 ms. It posts
 * each step to the layout's handler as message 112 when moving forward and 113 when moving back.
 * It clears touching at the start, and the handler sets touching once it has swapped the image.
 * The loop then stops as soon as touching is set and the offset has crossed 0, pinning the offset
 * to exactly 0 and clearing scrolling and snapping.
 */
package unnamed;

import com.tencent.qqphonebook.views.QHLayout.WelcomeLinearLayout;

public class WelcomeScrollThread extends Thread {
	final WelcomeLinearLayout layout;
	final boolean forward;

	public WelcomeScrollThread(WelcomeLinearLayout layout, String name,boolean forward) {
		super(name);
		this.layout = layout;
		this.forward = forward;
	}

	@Override
	public void run() {
		WelcomeLinearLayout.setScrolling(layout,true);
		WelcomeLinearLayout.setTouching(layout,false);
		super.run();
		// The loop runs until scrolling is cleared, either below or by another caller of
		// setScrolling.
		while (WelcomeLinearLayout.isScrolling(layout)) {
			if (forward) {
				// Wraps the offset: reaching the screen width jumps to minus the width, so the
				// slide continues from the opposite edge.
				if (WelcomeLinearLayout.getOffset(layout) >= AppContext.getScreenWidth()) {
					WelcomeLinearLayout.setOffset(layout,-AppContext.getScreenWidth());
				}
				WelcomeLinearLayout.increaseOffset(layout,10);
				if (WelcomeLinearLayout.isTouching(layout) && WelcomeLinearLayout.getOffset(layout) >= 0) {
					WelcomeLinearLayout.setOffset(layout,0);
					WelcomeLinearLayout.setScrolling(layout, false);
					WelcomeLinearLayout.setSnapping(layout, false);
				}
				// Clearing pending 112s before sending keeps at most one step queued if the
				// handler's thread falls behind.
				WelcomeLinearLayout.getHandler(layout).removeMessages(112);
				WelcomeLinearLayout.getHandler(layout).sendEmptyMessage(112);
			}else{
				// Mirror of the forward wrap: reaching minus the width jumps to plus the width.
				if (WelcomeLinearLayout.getOffset(layout) <= -AppContext.getScreenWidth()) {
					WelcomeLinearLayout.setOffset(layout,AppContext.getScreenWidth());
				}
				WelcomeLinearLayout.decreaseOffset(layout,10);
				if (WelcomeLinearLayout.isTouching(layout) && WelcomeLinearLayout.getOffset(layout) <= 0) {
					WelcomeLinearLayout.setOffset(layout,0);
					WelcomeLinearLayout.setScrolling(layout, false);
					WelcomeLinearLayout.setSnapping(layout, false);
				}
				WelcomeLinearLayout.getHandler(layout).removeMessages(113);
				WelcomeLinearLayout.getHandler(layout).sendEmptyMessage(113);
			}
			try {
				// An interrupt only prints a stack trace; the loop keeps running while scrolling
				// stays set.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
