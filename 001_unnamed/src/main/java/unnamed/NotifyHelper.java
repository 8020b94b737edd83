package unnamed;

import android.app.Notification;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * Sound and vibration of a new-message alert, as the message settings ask (NotifySettings:
 * disable_msg_ring, disable_msg_vibrate): set on the notification being posted, or, with no
 * notification (the thread is open on screen), played at once.
 */
public class NotifyHelper {

    public static void applyNotifyFlags(Context context, Notification notification, boolean isStar) {
        boolean ring = NotifySettings.isMsgRingEnabled();
        boolean vibrate = NotifySettings.isMsgVibrateEnabled();
        if (notification != null) {
            if (ring) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (vibrate) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            return;
        }
        if (ring) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300L);
            }
        }
    }
}
