/*
 * Plain Handler that only stores its guide and adds no message handling.
 */
package unnamed;

import android.os.Handler;

import com.tencent.qqphonebook.views.ScrollFirstGuide;

public class ScrollFirstGuideHandler extends Handler {
	final ScrollFirstGuide guide;

	public ScrollFirstGuideHandler(ScrollFirstGuide guide) {
		this.guide = guide;
	}

}
