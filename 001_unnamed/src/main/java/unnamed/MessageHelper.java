package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Message helpers: opening the compose screen for numbers, attachment labels, id lists.
 */
public class MessageHelper {

    /** Opens the compose screen for one number; sim is the SIM slot to send from (0 = default). */
    public static void startSmsCompose(Context context, String number, int sim) {
        startSmsComposeWithText(context, number, sim, null);
    }

    /** Opens the compose screen for one number with text already in the input box. */
    public static void startSmsComposeWithText(Context context, String number, int sim, String text) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("smsto", number, null));
        intent.setClass(context, CombineComposeMsgActivity.class);
        intent.putExtra("sim", sim);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("sms_body", text);
        }
        context.startActivity(intent);
    }

    /** Opens the compose screen for several numbers (the smsto: data lists them split by ';'). */
    public static void composeToList(Context context, List numbers) {
        if (numbers == null || numbers.isEmpty()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.SENDTO",
                Uri.fromParts("smsto", TextUtils.join(";", numbers), null));
        intent.setClass(context, CombineComposeMsgActivity.class);
        context.startActivity(intent);
    }

    /**
     * The label a conversation snippet shows for an attachment of this type: 3 picture, 7 video,
     * 8 voice, 0 the picture label as the list stores it; no label for other types.
     */
    public static String getStatusLabel(Context context, int attachType) {
        switch (attachType) {
            case 8:
                return context.getString(2131167125);
            case 7:
                return context.getString(2131167124);
            case 3:
            case 0:
                return context.getString(2131167123);
            default:
                return "";
        }
    }

    public static long[] toLongArray(Collection ids) {
        if (ids == null) {
            return new long[0];
        }
        long[] result = new long[ids.size()];
        int i = 0;
        for (Iterator it = ids.iterator(); it.hasNext();) {
            result[i++] = ((Number) it.next()).longValue();
        }
        return result;
    }

    /** Ids separated by spaces, as the threads table keeps recipient ids. */
    public static String joinIds(long[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(ids[i]);
        }
        return sb.toString();
    }

    /**
     * The send state a message row shows: R.string.scr_wait_resend (a text) while queued,
     * R.string.scr_sending (the sending animation) while in the outbox, the failure icon for a
     * failed send, 0 for none.
     */
    public static int getStatusIconRes(MessageItem msg, boolean appStore) {
        int type = msg.getType();
        if (type == 5 || type != 1 && MsgUtil.matchesStatus(msg, appStore)) {
            return com.tencent.qqphonebook.R.drawable.stat_notify_sms_failed;
        }
        if (type == 6) {
            return com.tencent.qqphonebook.R.string.scr_wait_resend;
        }
        if (type == 4) {
            return com.tencent.qqphonebook.R.string.scr_sending;
        }
        return 0;
    }

    /**
     * The local contact ids of the given addresses, each found by its number (a Qxin address is
     * first turned into its phone number); addresses with no contact are left out.
     */
    public static List resolveRecipientIds(List addresses, boolean isQxin) {
        List ids = new java.util.ArrayList();
        if (addresses == null) {
            return ids;
        }
        for (Iterator it = addresses.iterator(); it.hasNext();) {
            String address = (String) it.next();
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            String number = isQxin ? PhoneFormatter.getNumberForId(address) : address;
            List contacts = ContactEngine.getInstance().search(number);
            if (contacts != null && contacts.size() > 0) {
                // A contact record keeps its contact id in rank.
                ids.add(Integer.valueOf(((RecordEntry) contacts.get(0)).rank));
            }
        }
        return ids;
    }
}
