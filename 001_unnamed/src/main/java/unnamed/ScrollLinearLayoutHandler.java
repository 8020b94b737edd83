/*
 * Handler subclass that keeps a reference to its layout but overrides no message handling.
 */
package unnamed;

import android.os.Handler;

import com.tencent.qqphonebook.views.ScrollLinearLayout;

public class ScrollLinearLayoutHandler extends Handler {
	final ScrollLinearLayout layout;

	public ScrollLinearLayoutHandler(ScrollLinearLayout layout) {
		this.layout = layout;
	}

}
