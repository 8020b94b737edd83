package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Scrolls the editor form to its end, where a row was just added.
 */
public class ScrollToBottomRunnable implements Runnable {

	final ContactEditActivity activity;
	final ScrollView scrollView;

	public ScrollToBottomRunnable(ContactEditActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	public void run() {
		if (scrollView != null) {
			scrollView.fullScroll(View.FOCUS_DOWN);
		}
	}
}
