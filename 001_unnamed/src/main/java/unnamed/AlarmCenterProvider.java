package unnamed;

import com.tencent.qqphonebook.common.AlarmCenter;

/**
 * Holds the process's single AlarmCenter, created (and its receiver registered) on first use.
 */
public final class AlarmCenterProvider {

	private static AlarmCenter alarmCenter;

	private AlarmCenterProvider() {
	}

	public static synchronized AdRequestor getAlarmCenter() {
		if (alarmCenter == null) {
			alarmCenter = new AlarmCenter(AppContext.context, new AlarmCenterCreator());
		}
		return alarmCenter;
	}
}
