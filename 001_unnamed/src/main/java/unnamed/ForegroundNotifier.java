/*
 * Moves a service into or out of the foreground on SDK level 5 and up, using an empty notification
 * posted under id Integer.MAX_VALUE; on lower levels it does nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import com.tencent.qqphonebook.common.service.RemoveNotificationService;
import com.tencent.tmsecure.utils.SDKUtil;

public class ForegroundNotifier {
	public static void updateForegroundNotification(Service context, boolean enable) {
		if (SDKUtil.getSDKVersion() >= 5) {
			if (enable) {
				try {
					Notification notification = new Notification();
					notification.setLatestEventInfo(context, null, null,
							PendingIntent.getActivity(context, 0, new Intent(), 0));
					// Any exception from this block is printed and swallowed rather than passed to
					// the caller.
					context.startForeground(Integer.MAX_VALUE, notification);
					// newer systems show the foreground notification, so have it removed again
					if (AppContext.getSdkVersion() > 17) {
						Intent intent = new Intent(AppContext.context, RemoveNotificationService.class);
						// Uses the same id as startForeground so the removal service can target
						// that notification.
						intent.putExtra("NOTIFYID", Integer.MAX_VALUE);
						AppContext.context.startService(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Passing false keeps the notification posted while leaving the foreground.
				context.stopForeground(false);
			}
		}
	}
}
