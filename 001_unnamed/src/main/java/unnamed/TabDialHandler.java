/*
 * Handles the dial tab's UI messages: each code reloads call logs, switches between the log list
 * and search results, or refreshes the missed-call count. The cases share activity fields such as
 * recentLogs, number and state. Case 35 stores recentLogs before the adapter and the log view read
 * them, and after the first load it queues code 83 one second later to rebuild the log view from
 * those same logs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.tccsync.PinYinMatch;

public class TabDialHandler extends Handler {

	final TabDialActivity activity;

	public TabDialHandler(final TabDialActivity activity) {
		this.activity = activity;
	}

	// activity.state: 2 shows the call log list, 1 shows search results
	@Override
	public void handleMessage(Message msg) {
		// Set only in case 35, when the log view should be reloaded immediately.
		boolean updateView = false;
		switch (msg.what) {
			// Code 1 takes the log view's current logs, refreshes the adapter while the log list
			// is shown, and reruns the search if there is input.
			case 1: {
				activity.recentLogs = activity.callLogView.getCallLogs();
				if (activity.state == 2
						&& activity.logAdapter != null) {
					activity.logAdapter.notifyDataSetChanged();
				}
				if (activity.dialInput.getInputText().length() > 0) {
					activity.number = activity.dialInput.getInputText();
					activity.updateSearchResult();
				}
				break;
			}
			case 11: {
				// A null number is turned into an empty string, so no query means the log list.
				if (activity.number == null)
					activity.number = "";
				// An empty query returns to state 2, showing the header and either all recent logs
				// (adapter mode 0) or the logs of that mode. Any other query moves to state 1 and
				// shows results from the top.
				if (("").equals(activity.number)) {
					activity.resetSearch();
					activity.state = 2;
					activity.headerView.setVisibility(View.VISIBLE);
					activity.showDialPadHeader();
					activity.updateEmptyView();
					if (activity.logAdapter.getMode() == 0) {
						activity.logAdapter.setDataSource(activity.recentLogs);
					} else {
						activity.logAdapter.setDataSource(
								activity.callLogManager.getCallLogsByType(activity.logAdapter.getMode()));
					}
					activity.updateListView();

				} else {
					activity.hideInputPad();
					if (activity.state == 2) {
						// The header and tip are hidden only when switching from the log list, not
						// on every later keystroke.
						activity.state = 1;
						activity.headerView.setVisibility(View.GONE);
						activity.tipView.setVisibility(View.GONE);
					}
					activity.resetCountNum();
					activity.TxtSearch.setQuery(activity.number);
					activity.showSearchResult(activity.TxtSearch,
							activity.number);
					activity.resultListView.setSelection(0);
				}

				// When search timing display is on, the search object's label is shown, or nothing
				// for an empty query.
				if (PinYinMatch.isShowSearchTime) {
					if (("").equals(activity.number)) {
						activity.showTime.setText("");
					} else {
						activity.showTime.setText(activity.TxtSearch.getLabel());
					}
				}
				break;
			}
			case 35: {
				// Code 35 takes the loader's logs. On the first load while the list is shown, the
				// search resets if any group exists and code 83 follows 1 s later. On later loads,
				// or while results are shown, updateView reloads the log view at once.
				if (activity.logLoader != null) {
					activity.recentLogs = activity.logLoader.getLogs();
					if (activity.state == 2) {
						if (activity.firstLoad) {
							activity.firstLoad = false;
							if (activity.recentLogs != null && activity.recentLogs.getGroupTotal() > 0) {
								activity.resetSearch();
							}
							activity.uiHandler.sendEmptyMessageDelayed(83, 1000L);
						} else {
							updateView = true;
						}
						if (activity.logAdapter.getMode() == 0) {
							activity.logAdapter.setDataSource(activity.recentLogs);
						} else {
							activity.logAdapter.setDataSource(
									activity.callLogManager.getCallLogsByType(activity.logAdapter.getMode()));
						}
						activity.updateListView();
					} else {
						updateView = true;
					}
					if (updateView && activity.callLogView != null) {
						activity.callLogView.setCallLogs(activity.recentLogs);
						activity.callLogView.loadContactList(true);
					}
				}
				break;
			}
			case 49: {
				// Code 49 scrolls the T9 result list to the row in arg1.
				activity.t9ResultListView.setSelection(msg.arg1);
				break;
			}
			case 64: {
				activity.targetView.setVisibility(View.GONE);
				break;
			}
			case 76: {
				activity.refreshDialTab();
				break;
			}
			case 79: {
				// If another 79 is still queued, this one is skipped, so a burst of changes counts
				// only once.
				if (activity.uiHandler.hasMessages(79)) {
					break;
				}

				int missCallCount = activity.callLogManager.getUnreadCount((NumberSource) null);
				Logger.error("TabDialActivity", "MSG_CALL_CHANGED_MISS_CALL|missCallCount = " + missCallCount);
				// For either value of the flag, the count is pushed only while the activity is in
				// the foreground on tab 0.
				if (AppConfig.showMissCallBadge) {
					if (activity.isForeground && activity.tabController != null
							&& activity.tabController.getCurrentTab() == 0) {
						activity.updateMissCallCount(missCallCount);
					}
				} else {
					if (activity.isForeground && activity.tabController != null
							&& activity.tabController.getCurrentTab() == 0) {
						activity.updateMissCallCount(missCallCount);
					}
				}
				break;
			}


			case 80: {
				Logger.error("TabDialActivity", "MSG_CALL_CHANGED_TOP_ACTIVITY");
				// Pending 80 messages are removed, so a burst causes a single refresh.
				activity.uiHandler.removeMessages(80);

				activity.callLogView.refresh();
				activity.onTopActivityChanged();
				break;
			}
			case 83: {
				// Code 83 clears the log view and reloads it with the current recentLogs.
				if (activity.callLogView != null) {
					activity.callLogView.clear();
					activity.callLogView.setCallLogs(activity.recentLogs);
					activity.callLogView.loadContactList(true);
				}
				break;
			}
			case 207: {
				activity.refreshRecentLogsList();
				break;
			}
			default:
				break;
		}
	}
}
