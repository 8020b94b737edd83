package unnamed;

import com.tencent.qqphonebook.views.ScrollLinearLayout;

/**
 * Posted by ScrollLinearLayout after a layout change: once layout has settled, the contact pane is
 * sized again for the current fold offset.
 */
public class ScrollLinearLayoutPostLayoutTask implements Runnable {

	final ScrollLinearLayout layout;

	public ScrollLinearLayoutPostLayoutTask(ScrollLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		ScrollLinearLayout.updateContactWidth(layout);
	}
}
