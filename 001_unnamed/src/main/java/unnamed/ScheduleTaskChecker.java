package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Runs a scheduled message task: sends its text to each of its numbers on the chosen card (any
 * card when simSlot is 0) and files each sent message in the phone's sent box.
 */
public class ScheduleTaskChecker {

    /** The task's numbers: receiver split by ';', empty pieces skipped ("a;;b;" gives [a, b]). */
    public static ArrayList collectTargets(ScheduleTask task) {
        ArrayList targets = new ArrayList();
        if (task.receiver != null) {
            for (String number : task.receiver.split(";")) {
                if (!TextUtils.isEmpty(number.trim())) {
                    targets.add(number.trim());
                }
            }
        }
        return targets;
    }

    /**
     * True when the text went out to every number. A chosen card that is not usable, no number
     * or no text fails without sending.
     */
    public static boolean execute(Context context, ScheduleTask task) {
        ArrayList targets = collectTargets(task);
        if (targets.isEmpty() || TextUtils.isEmpty(task.content)) {
            return false;
        }
        int slot = 0;
        if (task.simSlot != 0) {
            slot = task.simSlot - 1;
            if (!DualSimManager.getInstance().getUsableSimSlots().contains(Integer.valueOf(slot))) {
                Logger.e("com.tencent.qqphonebook.plugin.scheduletask", "card not usable ", task.simSlot);
                return false;
            }
        }
        // Up to 70 characters fit one message in any alphabet; longer texts are split by the
        // radio's rules.
        ArrayList<String> parts;
        if (task.content.length() <= 70) {
            parts = new ArrayList<String>();
            parts.add(task.content);
        } else {
            parts = SmsManager.getDefault().divideMessage(task.content);
        }
        boolean sent = true;
        for (Object target : targets) {
            String number = (String) target;
            int result = DualSimManager.getInstance().sendMultipartTextMessage(slot, number, null, parts, null, null);
            if (result != 0) {
                sent = false;
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, number);
            values.put(Telephony.Sms.BODY, task.content);
            values.put(Telephony.Sms.DATE, System.currentTimeMillis());
            values.put(Telephony.Sms.READ, 1);
            values.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_SENT);
            context.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
        }
        return sent;
    }
}
