package unnamed;

import com.tencent.qqphonebook.views.QHLayout.TabBar;

/**
 * The tab host's state handler: it logs the time from the host's first resume to the first
 * drawing of its tab bar, when the main screen is really up.
 */
public class TabStateHandler implements DelegateStateHandler {
	private final ActivityDelegate delegate;
	private long resumeTime;
	private boolean drawn;

	public TabStateHandler(ActivityDelegate delegate) {
		this.delegate = delegate;
	}

	public void onDelegateResumed(ActivityDelegate resumed) {
		if (resumeTime == 0) {
			resumeTime = System.currentTimeMillis();
		}
	}

	public TabBar.OnDrawListener getDrawListener() {
		return new TabBar.OnDrawListener() {
			public void onTabBarDrawn(TabBar bar) {
				if (!drawn && delegate.isResumed()) {
					drawn = true;
					Logger.d("time", "PhoneBookActivity|tabbar drawn|cost=",
							System.currentTimeMillis() - resumeTime);
				}
			}
		};
	}
}
