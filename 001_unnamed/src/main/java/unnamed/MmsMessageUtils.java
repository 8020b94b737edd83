/*
 * Static helpers for a messaging screen: comma-separated list and packed-pair encodings, opening
 * an MMS attachment, and building multi-line readable detail text for SMS and MMS messages.
 * buildMessageDetails dispatches on the message's protocol and MMS type to buildSmsDetails,
 * buildMmsNotificationDetails or buildMmsDetails. The MMS builders load the stored PDU through
 * PduPersister by message id and read sender, recipients, subject, dates and size from it.
 * getSlideshowType and getSlideType reduce slideshow content to small byte codes, and the
 * mobile-data methods reach hidden ConnectivityManager methods by reflection. The class holds no
 * fields; each call reads its inputs, resources and singletons afresh.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import com.android.mms.model.SlideModel;
import com.android.mms.model.SlideshowModel;
import com.google.android.mms.ContentType;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.pdu.SendReq;
import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.tencent.qqphonebook.R;

public class MmsMessageUtils {
    /**
     * Uses each element's string form with bare commas, so [1, 2, 3] gives "1,2,3" and an empty
     * list gives an empty string; parseLongList reads this format back for Long values.
     */
    public static String joinItems(List srcList) {
        StringBuilder sb = new StringBuilder();
        int srcListSize = srcList.size();
        for (int i = 0; i < srcListSize; i++) {
            // The separator goes before every element but the first, so there is never a leading
            // or trailing comma.
            if (i != 0) sb.append(",");
            sb.append(srcList.get(i));
        }
        return sb.toString();
    }

    /**
     * Blank input gives an empty list; String.split drops trailing empty pieces, so "1,2," yields
     * [1, 2], but an inner empty piece as in "1,,2" makes Long.parseLong throw
     * NumberFormatException.
     */
    public static List parseLongList(String value) {
        ArrayList longList = new ArrayList();
        if (!StringUtils.isBlank(value)) {
            String[] split = value.split(",");
            for (Object o : split) {
                longList.add(Long.parseLong((String) o));
            }
        }
        return longList;
    }

    // Packs each pair as (first << 16) | second
    public static String encodePairs(List firsts, List seconds) {
        // Lists of different lengths give null rather than a partial string.
        int count = seconds.size();
        if (firsts.size() != count) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i != 0) builder.append(",");
            // Elements must be Integer and Short or the casts throw; masking with 0xFFFF keeps a
            // negative short from sign-extending over the upper half, e.g. first 3 and second -1
            // give 196608 | 65535 = 262143. Only the low 16 bits of first survive, so firsts must
            // stay within 0..65535 to round-trip; values above 32767 print as negative numbers.
            builder.append((((int) (((Integer) firsts.get(i)))) << 16) | (((Short) seconds.get(i)).shortValue() & 0xFFFF));
        }
        return builder.toString();
    }

    /**
     * Returns false for blank input and leaves the lists untouched; otherwise both lists are
     * cleared and refilled in pair order, and a non-numeric piece throws NumberFormatException
     * partway through.
     */
    public static boolean decodePairs(String value, List outFirst, List outSecond) {
        if (StringUtils.isBlank(value)) {
            return false;
        }
        if (outFirst == null) {
            outFirst = new ArrayList();
        }
        if (outSecond == null) {
            outSecond = new ArrayList();
        }
        outFirst.clear();
        outSecond.clear();
        String[] split = value.split(",");
        String s;
        for (int length = split.length, i = 0; i < length; ++i) {
            s = split[i];
            // Trace for "262143": the low 16 bits 65535 cast to short become -1 and go to
            // outSecond, while the unsigned shift gives 3 for outFirst. The unsigned shift also
            // restores firsts above 32767 that encodePairs printed as negatives.
            int encoded = Integer.parseInt(s);
            // Despite its name this variable holds the low half, which is the value from the
            // seconds list.
            Short first = (short) (encoded & 0xFFFF);
            outFirst.add(encoded >>> 16);
            outSecond.add(first);
        }
        return true;
    }

    /**
     * Returns only the low 16 bits (the seconds value) of the first pair, or -1 for blank input;
     * the rest of the string is not parsed.
     */
    public static short parseFirstShort(String value) {
        if (StringUtils.isBlank(value)) return (short) (-1);
        String[] split = value.split(",");
        return Short.valueOf((short) (Integer.parseInt(split[0]) & 0xFFFF));
    }

    /**
     * A null uri does nothing. Image types open the in-app photo viewer with a one-item gallery
     * list; every other type goes to ACTION_VIEW. Both paths use request code 2020, so the
     * caller's onActivityResult sees the same code either way.
     */
    public static void openAttachment(Activity activity, Uri uri, long date, String mimeType) {
        if (uri == null) return;
        if (ContentType.isImageType(mimeType)) {
            Intent intent = new Intent(activity, ViewPhotoActivity.class);
            ArrayList list = new ArrayList();
            GalleryItemData item = new GalleryItemData();
            item.dateTaken = date;
            item.rotation = 2;
            item.imageUri = uri;
            list.add(item);
            intent.putExtra("gallery_data", list);
            intent.putExtra("mms", true);
            // No try/catch here, unlike the viewer branch below, so only the external-viewer
            // launch has its ActivityNotFoundException caught.
            activity.startActivityForResult(intent, 2020);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Grants read access so the receiving app can open the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, mimeType);
                activity.startActivityForResult(intent, 2020);
            } catch (ActivityNotFoundException e) {
                Logger.log("mmsutil", "viewAttachmentActivityNotFoundException");
            }
        }
    }

    /**
     * Builds up to four lines: recipient or sender, folder label followed directly by the
     * formatted date, the message kind, and on dual-SIM devices the card. A null message gives
     * null.
     */
    public static String buildMessageInfo(Context context, MessageItem msgItem,
            String nameOrAddr) {
        if (msgItem == null) {
            return null;
        }
        StringBuilder details = new StringBuilder();
        Resources res = context.getResources();
        int type = msgItem.getType();
        if (Telephony.Sms.isOutgoingFolder(type)) {
            details.append(res.getString(R.string.uni_detail_recipient));
            // Only a QxinMessage with a positive group id shows the group label instead of the
            // given name or address.
            boolean isgroupmsg = (msgItem instanceof QxinMessage) && ((QxinMessage) msgItem)
                    .getGrpId() > 0;
            if (isgroupmsg) {
                details.append(res.getString(R.string.tip_recipient_group));
            } else {
                details.append(nameOrAddr);
            }
        } else {
            details.append(res.getString(R.string.uni_detail_from));
            details.append(nameOrAddr);
        }
        details.append('\n');

        if (type == Telephony.Sms.MESSAGE_TYPE_DRAFT) {
            details.append(res.getString(R.string.uni_detail_type_draft));
        } else if (type == Telephony.Sms.MESSAGE_TYPE_INBOX) {
            details.append(res.getString(R.string.uni_detail_type_outbox));
        } else {
            details.append(res.getString(R.string.uni_detail_type_other));
        }

        // Date uses the year-month-day-hour-minute pattern, without seconds, unlike the MMS
        // builders.
        String date = DateUtil.formatMillis(msgItem.getDate(),
                res.getString(R.string.lang_dateformat_yMdhm));

        details.append(date).append('\n');

        if (msgItem.getUniqueId().isGroup()) {
            details.append(res.getString(R.string.uni_msgtype_qxin));
        } else {
            details.append(res.getString(R.string.uni_msgtype_normal));
        }
        // When isSimReady is false the card line shows getSimSerialAt for the message's slot,
        // otherwise getSimIccId.
        if (DualSimManager.getInstance().isDualSim()) {
            details.append('\n');
            details.append(res.getString(R.string.uni_detail_card));
            if (!DualSimManager.getInstance().isSimReady())
                details.append(DualSimManager.getInstance().getSimSerialAt(msgItem.getSimSlotPos()));
            else
                details.append(DualSimManager.getInstance().getSimIccId(msgItem.getSimSlotPos()));
        }
        return details.toString();
    }

    /**
     * Notifications use the address on the item; sent and retrieved MMS load the stored PDU, a
     * RetrieveConf giving its sender and any other PDU its comma-joined recipients. Other types, a
     * null load and an MmsException all yield an empty string.
     */
    public static String getPeerAddress(MessageItem ti) {
        String addrOrName;
        switch (ti.getMmsMessageType()) {
            case PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND: {
                addrOrName = ti.getAddress();
                break;
            }
            case PduHeaders.MESSAGE_TYPE_SEND_REQ:
            case PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF: {
                // A null unique id falls back to id -1 so a uri can still be built.
                long msgId = ti.getUniqueId() == null ? -1 : ti.getUniqueId().getMsgId();
                Uri msgUri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, msgId);
                MultimediaMessagePdu pdu;
                try {
                    // Loads through AppContext.context since no context parameter is passed in.
                    pdu = (MultimediaMessagePdu) PduPersister.getPduPersister(
                            AppContext.context).load(msgUri);
                    if (pdu == null) {
                        return "";
                    }
                } catch (MmsException e) {
                    Logger.log("mmsutil", e);
                    return "";
                }
                if (pdu instanceof RetrieveConf) {
                    addrOrName = getDisplayAddress(AppContext.context, ((RetrieveConf) pdu)
                            .getFrom());
                } else {
                    EncodedStringValue[] to = pdu.getTo();
                    addrOrName = (to != null) ? EncodedStringValue.concat(to) : "";
                }
                break;
            }
            default:
                addrOrName = "";
        }
        return addrOrName;
    }

    /**
     * Null gives null; non-MMS protocols go to the SMS builder, and textSize reaches only
     * buildMmsDetails.
     */
    public static String buildMessageDetails(Context context, MessageItem ti, int textSize) {
        if (ti == null) {
            return null;
        }
        if (MsgUtil.isMmsProtocol(ti.getDiscriminator())) {
            int messageType = ti.getMmsMessageType();
            if (messageType == PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND) {
                return buildMmsNotificationDetails(context, ti);
            } else if (messageType == PduHeaders.MESSAGE_TYPE_SEND_REQ || messageType ==
                    PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF) {
                return buildMmsDetails(context, ti, textSize);
            } else {
                // MMS types other than notification, send request and retrieve confirmation
                // produce an empty string.
                return "";
            }
        } else {
            return buildSmsDetails(context, ti);
        }
    }

    /**
     * Lines are: type label, the card line when more than one SIM is counted, recipient or sender
     * with the raw stored address, then folder label with the date appended on the same line.
     */
    private static String buildSmsDetails(Context context, MessageItem msgItem) {
        StringBuilder details = new StringBuilder();
        Resources res = context.getResources();

        details.append(res.getString(R.string.uni_detail_type));
        details.append(res.getString(R.string.lang_type_mms));

        // Uses getSimCount() > 1 here, where the other builders ask isDualSim().
        if (DualSimManager.getInstance().getSimCount() > 1) {
            details.append('\n');
            details.append(res.getString(R.string.uni_detail_card));
            if (!DualSimManager.getInstance().isSimReady())
                details.append(DualSimManager.getInstance().getSimSerialAt(msgItem.getSimSlotPos()));
            else
                details.append(DualSimManager.getInstance().getSimIccId(msgItem.getSimSlotPos()));
        }
        details.append('\n');

        int type = msgItem.getType();
        if (Telephony.Sms.isOutgoingFolder(type)) {
            details.append(res.getString(R.string.uni_detail_recipient));
        } else {
            details.append(res.getString(R.string.uni_detail_from));
        }
        details.append(msgItem.getAddress());

        details.append('\n');

        if (type == Telephony.Sms.MESSAGE_TYPE_DRAFT) {
            details.append(res.getString(R.string.uni_detail_type_draft));
        } else if (type == Telephony.Sms.MESSAGE_TYPE_INBOX) {
            details.append(res.getString(R.string.uni_detail_type_outbox));
        } else {
            details.append(res.getString(R.string.uni_detail_type_other));
        }

        String date = DateUtil.formatMillis(msgItem.getDate(),
                res.getString(R.string.lang_dateformat_yMdhm));

        details.append(date);

        return details.toString();
    }

    /**
     * Loads the stored NotificationInd; if loading throws MmsException the whole result is the
     * localized open-failed text instead of details.
     */
    private static String buildMmsNotificationDetails(Context context, MessageItem messageItem) {
        if (messageItem == null) {
            return null;
        }
        StringBuilder details = new StringBuilder();
        Resources res = context.getResources();

        // Java assertions are normally off at run time, so the ternary below still guards a null
        // id by using -1.
        assert (messageItem.getUniqueId() != null);
        long msgId = messageItem.getUniqueId() == null ? -1 : messageItem.getUniqueId().getMsgId();
        Uri msgUri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, msgId);
        NotificationInd nInd;
        try {
            nInd = (NotificationInd) PduPersister.getPduPersister(context).load(msgUri);
        } catch (MmsException e) {
            Logger.log("mmsutil", e);
            return context.getResources().getString(R.string.mms_open_failed);
        }

        details.append(res.getString(R.string.uni_detail_type));
        details.append(res.getString(R.string.uni_detail_type_mms_notification));

        String address = getDisplayAddress(context, nInd.getFrom());

        details.append('\n').append(res.getString(R.string.uni_detail_from));
        // An absent or empty sender shows the localized unknown text.
        details.append(TextUtils.isEmpty(address) ? res.getString(R.string._unknown_) :
                address);

        details.append('\n');
        // Expiry from the PDU is in seconds and is multiplied by 1000 for the millisecond
        // formatter.
        details.append(res.getString(R.string.uni_detail_expiry, DateUtil.formatMillis(
                nInd.getExpiry() * 1000, context.getString(R.string.lang_dateformat_yMdhms))));

        details.append('\n').append(res.getString(R.string.uni_detail_subject));
        EncodedStringValue subject = nInd.getSubject();
        // A missing subject leaves the label with nothing after it.
        if (subject != null) {
            details.append(subject.getString());
        }

        details.append('\n').append(res.getString(R.string.uni_detail_msg_class));
        // Message class bytes are turned into text with the platform default charset.
        details.append(new String(nInd.getMessageClass()));

        details.append('\n').append(res.getString(R.string.uni_detail_msg_size));
        // Rounds up to whole kilobytes: 0 bytes gives 0, 1 gives 1, 1024 gives 1, 1025 gives 2.
        details.append(String.valueOf((nInd.getMessageSize() + 1023) / 1024)).append(context
                .getString(R.string.lang_statement_KB_various));
        return details.toString();
    }

    private static String buildMmsDetails(Context context, MessageItem ti, int textSize) {
        int mmsMessageType = ti.getMmsMessageType();
        // Repeats the dispatcher's notification check so a direct call with a notification still
        // gets notification details.
        if (mmsMessageType == PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND) {
            return buildMmsNotificationDetails(context, ti);
        }

        StringBuilder details = new StringBuilder();
        Resources res = context.getResources();

        assert (ti.getUniqueId() != null);
        long msgId = ti.getUniqueId() == null ? -1 : ti.getUniqueId().getMsgId();
        Uri msgUri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, msgId);
        MultimediaMessagePdu msg;
        try {
            msg = (MultimediaMessagePdu) PduPersister.getPduPersister(context).load(msgUri);
        } catch (MmsException e) {
            Logger.log("mmsutil", e);
            return context.getResources().getString(R.string.mms_open_failed);
        }

        details.append(res.getString(R.string.uni_detail_type));
        details.append(res.getString(R.string.uni_detail_type_mms));
        // On dual-SIM devices the card line shows the serial when isSimReady is false, otherwise
        // the carrier name, not the ICC id used by buildMessageInfo.
        if (DualSimManager.getInstance().isDualSim()) {
            details.append('\n');
            details.append(res.getString(R.string.uni_detail_card));
            if (!DualSimManager.getInstance().isSimReady())
                details.append(DualSimManager.getInstance().getSimSerialAt(ti.getSimSlotPos()));
            else
                details.append(DualSimManager.getInstance().getSimCarrier(ti.getSimSlotPos()));
        }

        // Only a RetrieveConf carries a sender line; sent messages skip straight to recipients.
        if (msg instanceof RetrieveConf) {
            String from = getDisplayAddress(context, ((RetrieveConf) msg).getFrom());
            details.append('\n');
            details.append(res.getString(R.string.uni_detail_from));
            details.append(TextUtils.isEmpty(from) ? res.getString(R.string._unknown_) :
                    from);
        }

        details.append('\n').append(res.getString(R.string.uni_detail_recipient));
        EncodedStringValue[] values = msg.getTo();
        // When there are no recipients a warning is logged and the recipient label stays without a
        // value.
        if (values != null) {
            String recipients = EncodedStringValue.concat(values);
            details.append(recipients);
        } else {
            Logger.warn("mmsutil", "recipient list is empty!");
        }

        // Bcc is read only from a SendReq and shown only when at least one address exists.
        if (msg instanceof SendReq) {
            EncodedStringValue[] ccValues = ((SendReq) msg).getBcc();
            if (ccValues != null && ccValues.length > 0) {
                details.append('\n').append(res.getString(R.string.uni_detail_bcc));
                String bcc = EncodedStringValue.concat(ccValues);
                details.append(bcc);
            }
        }

        details.append('\n');

        // Folder comes from the MMS message box value, not from getType as in the SMS paths.
        short type = ti.getMmsMessageBox();
        if (type == Telephony.Mms.MESSAGE_BOX_DRAFTS) {
            details.append(res.getString(R.string.uni_detail_type_draft));
        } else if (type == Telephony.Mms.MESSAGE_BOX_INBOX) {
            details.append(res.getString(R.string.uni_detail_type_outbox));
        } else {
            details.append(res.getString(R.string.uni_detail_type_other));
        }
        // PDU date is in seconds, so it is scaled to milliseconds and formatted with seconds
        // shown.
        String date = DateUtil.formatMillis(msg.getDate() * 1000, res.getString(R.string
                .lang_dateformat_yMdhms));
        details.append(date);

        EncodedStringValue subject = msg.getSubject();
        if (subject != null) {
            String subjectText = subject.getString();
            // Subject length is added to textSize before the size check below, e.g. a 5-character
            // subject turns 100 into 105.
            textSize += subjectText.length();
            if (!TextUtils.isEmpty(subjectText)) {
                details.append('\n');
                details.append(res.getString(R.string.uni_detail_subject)).append(subjectText);
            }
        }

        details.append('\n');
        details.append(res.getString(R.string.uni_detail_priority));
        details.append(getPriorityText(context, msg.getPriority()));
        // A negative total hides the size line; otherwise it rounds up to kilobytes, e.g. 2048
        // gives 2 KB and 2049 gives 3 KB, with a literal " KB" suffix.
        if (textSize >= 0) {
            details.append('\n').append(res.getString(R.string.uni_detail_msg_size));
            details.append((textSize + 1023) / 1024).append(" KB");
        }

        return details.toString();
    }

    /**
     * A null address becomes an empty string so callers can test it with TextUtils.isEmpty.
     */
    private static String getDisplayAddress(Context context, EncodedStringValue address) {
        return (address == null) ? "" : address.getString();
    }

    /**
     * Priority values other than high and low, including unknown ones, fall through to the normal
     * label.
     */
    private static String getPriorityText(Context context, int priority) {
        String text;
        Resources res = context.getResources();
        switch (priority) {
            case PduHeaders.PRIORITY_HIGH:
                text = res.getString(R.string.lang_priority_high);
                break;
            case PduHeaders.PRIORITY_LOW:
                text = res.getString(R.string.lang_priority_low);
                break;
            case PduHeaders.PRIORITY_NORMAL:
            default:
                text = res.getString(R.string.lang_priority_normal);
                break;
        }
        return text;
    }

    // Slide types: 0 image, 1 audio, 2 video, 3 other, 4 several items
    public static byte getSlideshowType(SlideshowModel slideshowModel) {
        // Null or empty slideshows give 3, more than one slide gives 4, and a single slide takes
        // that slide's own type from the non-strict getSlideType.
        if (slideshowModel == null) {
            return 3;
        }
        int size = slideshowModel.size();
        byte slideshowType;
        if (size > 1)
            slideshowType = 4;
        else if (size == 1)
            slideshowType = getSlideType(slideshowModel.get(0));
        else
            slideshowType = 3;

        return slideshowType;
    }

    /**
     * Null or empty slides give 3. Unless strict, a slide with more than one item gives 4;
     * otherwise the first match wins in the order image, video, audio, so a slide holding image
     * and audio gives 0 in strict mode. Text only, or no recognised media, stays 3.
     */
    public static byte getSlideType(SlideModel slide, boolean strict) {
        if (slide == null || slide.size() < 1)
            return 3;

        byte version = 3;
        if (slide.size() > 1 && !strict)
            version = 4;
        else if (slide.hasImage())
            version = 0;
        else if (slide.hasVideo())
            version = 2;
        else if (slide.hasAudio())
            version = 1;
        else if (slide.hasText())
            version = 3;
        return version;
    }

    /**
     * Non-strict form, so multi-item slides report 4.
     */
    public static byte getSlideType(SlideModel slide) {
        return getSlideType(slide, false);
    }

    // Returns 0 on success, -1000 when no media type is given
    public static int mapMediaTypeToCode(QxinMediaType mt, AtomicInteger code) {
        // Null returns -1000 and leaves code unchanged.
        if (mt == null) {
            return -1000;
        }
        // Any type other than PIC, PTT and GRAFFIC keeps code 0 and still returns success.
        int iCode = 0;
        switch (mt) {
            case PIC:
                iCode = 3;
                break;
            case PTT:
                iCode = 8;
                break;
            case GRAFFIC:
                iCode = 7;
                break;
        }
        // A null holder is allowed; the caller then gets only the status.
        if (code != null) {
            code.set(iCode);
        }
        return 0;
    }

    /**
     * Looks up the connectivity service and delegates to the ConnectivityManager overload.
     */
    public static boolean enableMobileData(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        return enableMobileData(conn);
    }

    /**
     * Reaches the non-public setMobileDataEnabled by reflection and passes true. Any exception,
     * including a missing method or a denied call wrapped in InvocationTargetException, prints a
     * stack trace and yields false.
     */
    public static boolean enableMobileData(ConnectivityManager conn) {
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod(
                    "setMobileDataEnabled", Boolean.TYPE);
            // Needed because the method is not part of the public API surface, so plain invoke
            // could be refused.
            method.setAccessible(true);
            method.invoke(conn, true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false both when data is off and when the reflective call fails, so false does not
     * separate the two.
     */
    public static boolean isMobileDataEnabled(ConnectivityManager conn) {
        boolean result = false;
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            // The returned Boolean is unboxed; a null result would throw inside the try and end up
            // as false.
            result = (Boolean) method.invoke(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up the connectivity service and delegates to the ConnectivityManager overload.
     */
    public static boolean isMobileDataEnabled(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        return isMobileDataEnabled(conn);
    }
}
