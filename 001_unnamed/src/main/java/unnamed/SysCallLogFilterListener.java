/*
 * Reacts to system call log filter callbacks for CallLogEntity data, switching on the filter code.
 * Code 1 only logs. Code 64 sends a blacklist notice for the number. Code 128 with state 2 raises
 * the unread call log count by one, shows a short-call notice, and turns on the message hub alarm.
 * The count and both notices are skipped while TMS is disabled.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.DataHandler;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

public class SysCallLogFilterListener implements DataHandler.DataHandlerCallback {

	public SysCallLogFilterListener() {
		tag = "SysCallLogFilterListener";
		Logger.info("SysCallLogFilterListener", "SysCallLogFilterListener");
		blockNotifier = BlockNotifier.getInstance();
	}

	public void onCallback(TelephonyEntity data, int filter, int state,
			Object extra[]) {
		Logger.info("SysCallLogFilterListener",
				"SysCallLogFilterListener|onCallback() ......");
		if (data instanceof CallLogEntity) {
			// Filter codes other than 1, 64 and 128 are ignored.
			switch (filter) {

			case 1: // '\001'
				Logger.info(
						"SysCallLogFilterListener",
						"SysCallLogFilterListener|filter == SystemCalllogFilter.REMOVE_PRIVATE_CALL");
				break;

			case 64: // '@'
				Logger.info(
						"SysCallLogFilterListener",
						"SysCallLogFilterListener|filter == SystemCalllogFilter.NOTIFY_ADDING_BLACK_LIST");
				if (!TmsManager.isTmsDisabled())
					blockNotifier.notifyBlackList(data.phonenum);
				break;

			case 128:
				Logger.info(
						"SysCallLogFilterListener",
						"SysCallLogFilterListener|filter == SystemCalllogFilter.NOTIFY_SHORT_CALL");
				if (state == 2) {
					Logger.info("SysCallLogFilterListener",
							"SysCallLogFilterListener|state == FilterConfig.STATE_ENABLE");
					ConfigDao config = DaoFactory.getConfigDao();
					if (!TmsManager.isTmsDisabled())
						config.setUnreadCallLogsCount(1 + config
								.getUnreadCallLogsCount());
					if (!TmsManager.isTmsDisabled())
						blockNotifier.notifyShortCall(data.phonenum);
					// The alarm is turned on even while TMS is disabled, as long as the hub
					// exists.
					if (PushService.messageHub != null)
						PushService.messageHub.setAlarmEnabled(true);
				}
				break;
			}
		}
	}

	private BlockNotifier blockNotifier;
	private final String tag;
}
