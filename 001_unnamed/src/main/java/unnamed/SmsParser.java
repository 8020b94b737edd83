package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsMessage;
import android.text.TextUtils;

/**
 * Parses incoming SMS PDUs and can store or replace the message in the SMS provider.
 */
public final class SmsParser extends ContactQueryBase
{

    // 解析过程是否出错
    private boolean parseFailed = false;

    // 信息解析结果
    private SmsMessage[] messages;

    // 解析后的结果
    private SmsMessage currentMessage;

    private String subId = null;

    public SmsParser(Context context)
    {
        this.context = context;
    }

    public SmsParser(Context context, Object[] args, String subId)
    {
        super(context, args);
        this.subId = subId;
    }

    public void setSubId(String subId_)
    {
        this.subId = subId_;
    }

    @Override
    public void setSelected(boolean condition)
    {
        // Each element of args must be a byte[] PDU, or the cast throws ClassCastException.
        if (args != null)
        {
            byte[][] bts = new byte[args.length][];
            for (int i = 0; i < args.length; i++)
            {
                bts[i] = (byte[]) args[i];
            }

            byte[][] pdus = new byte[bts.length][];
            final int pduCount = pdus.length;
            messages = new SmsMessage[pduCount];
            // Cleared once per batch, but parseMessage also sets it per PDU, so after the loop it
            // reflects only the last PDU.
            parseFailed = false;
            for (int i = 0; i < pduCount; i++)
            {
                pdus[i] = bts[i];
                messages[i] = parseMessage(pdus[i], condition);
            }
        }
    }

    private SmsMessage parseMessage(byte[] pdu, boolean condition)
    {
        SmsMessage sms = null;
        // When condition is false the platform parser is skipped and only the GSM then CDMA
        // fallbacks are tried.
        if (condition)
        {
            try
            {
                sms = SmsMessage.createFromPdu(pdu);
            }
            catch (Throwable e)
            {
                Logger.logArgs("gyz", new Object[] { e });
                parseFailed = true;
            }
        }

        try
        {
            // A result without a message class or sender address counts as a failed parse, the
            // same as an exception.
            if (sms == null || sms.getMessageClass() == null
                    || sms.getDisplayOriginatingAddress() == null)
            {
                parseFailed = true;
            }
        }
        catch (Throwable e)
        {
            Logger.logArgs("gyz", new Object[] { e });
            parseFailed = true;
        }

        if (this.parseFailed)
        {
            // Fallback order is GSM first, then CDMA, and only if GSM also returned null.
            SmsMessage msgGsm = SimManagerImpl.createGsmSmsMessage(pdu);
            sms = msgGsm;
            if (msgGsm == null)
            {
                this.parseFailed = true;
            }
            else
            {
                this.parseFailed = false;
            }
        }

        if (this.parseFailed)
        {
            SmsMessage msgCdma = SimManagerImpl.createCdmaSmsMessage(pdu);
            sms = msgCdma;
            if (msgCdma == null)
            {
                this.parseFailed = true;
            }
            else
            {
                this.parseFailed = false;
            }
        }

        // May return null when every parser failed; callers check for null before using the
        // message.
        return sms;
    }

    @Override
    public void setPhoto(byte[] photo)
    {
        currentMessage = parseMessage(photo, true);
    }

    @Override
    public int getCount()
    {
        // Returns -1 when no single message has been parsed through setPhoto.
        return currentMessage != null ? currentMessage.getStatus() : -1;
    }

    @Override
    public CharSequence getDisplayName()
    {
        return currentMessage != null ? currentMessage.getMessageBody() : null;
    }

    @Override
    public byte[] getPhoto()
    {
        // Throws if setSelected has not run or args was empty, since messages is then null or has
        // no first element.
        return messages[0].getPdu();
    }

    @Override
    public boolean isSelected()
    {
        boolean flash = false;
        SmsMessage firstMsg = messages[0];
        if (firstMsg != null)
        {
            try
            {
                // A class 0 message is a flash message shown straight away rather than stored.
                flash = firstMsg.getMessageClass() == SmsMessage.MessageClass.CLASS_0;
            }
            catch (Exception e)
            {
                Logger.logArgs("gyz", new Object[] { e });
            }
        }
        return flash;
    }

    @Override
    public boolean isHidden()
    {
        boolean replace = false;

        // A message set through setPhoto takes priority over the first PDU of the batch.
        if (currentMessage != null)
        {
            replace = currentMessage.isReplace();
        }
        else
        {
            SmsMessage first = messages[0];
            if (first != null)
            {
                replace = first.isReplace();
            }
        }

        return replace;
    }

    @Override
    public Uri getContentUri()
    {
        return currentMessage != null ? replaceMessage(currentMessage, 0) : null;
    }

    @Override
    public Uri getItemUri(int smsType)
    {
        SmsMessage first = messages[0];
        return first != null ? replaceMessage(first, smsType) : null;
    }

    @Override
    public Uri getDataUri()
    {
        return currentMessage != null ? storeMessage(currentMessage, 0) : null;
    }

    @Override
    public Uri getGroupUri(int smsType)
    {
        return messages != null && messages[0] != null ? storeMessage(messages[0], smsType)
                : null;
    }

    /**
     * 替换已经存在的信息.
     * 
     * @param cmessage
     * @param smsType 信息类型
     * @return 信息URI
     */
    private Uri replaceMessage(SmsMessage cmessage, int smsType)
    {
        Uri result = null;
        Logger.logMessage("CdmaSmsParser", "replaceMessage enter..");
        final ContentValues values = buildValues(cmessage);
        values.put("body", cmessage.getMessageBody());

        // condition:具有相同发送号码和协议的短信。
        final String condition = "address = ? AND protocol = ?";
        final String[] selectionArgs = new String[2];
        selectionArgs[0] = cmessage.getOriginatingAddress();
        selectionArgs[1] = Integer.toString(cmessage.getProtocolIdentifier());

        SafeCursor cursor = new ContentHelper(context).query(Constants.SMS_URI, PROJECTION,
                                                             condition, selectionArgs, null);

        if (cursor != null)
        {
            try
            {
                // Only the first matching row is updated, even when several share the same address
                // and protocol.
                if (cursor.moveToFirst())
                {
                    long messageId = cursor.getLong(0);
                    Uri messageUri = ContentUris.withAppendedId(Constants.SMS_ITEM_URI, messageId);
                    new ContentHelper(context).update(messageUri, values, null, null);
                    return messageUri;
                }
            }
            finally
            {
                cursor.close();
            }
        }
        Logger.logMessage("CdmaSmsParser", "replaceMessage leave..");

        // 没有替换，则重新存储.
        result = getGroupUri(smsType);
        return result;
    }

    /**
     * 保存信息至数据库.
     * 
     * @param cmessage 信息.
     * @param smsType 信息类型
     * @return 信息URI.
     */
    private Uri storeMessage(SmsMessage cmessage, int smsType)
    {
        Uri messageUri = null;
        Logger.logMessage("CdmaSmsParser", "storeMessage enter..");
        ContentValues values = buildValues(cmessage);
        Logger.logMessage("CdmaSmsParser", "storeMessage|after extractContentValues");

        // 存储消息体。
        int count = messages != null ? messages.length : 1;
        if (count == 1)
        {
            values.put("body", cmessage.getDisplayMessageBody());
        }
        else
        {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < count; i++)
            {
                body.append(messages[i].getDisplayMessageBody());
            }
            values.put("body", body.toString());
        }

        String address = values.getAsString("address");
        if (!TextUtils.isEmpty(address))
        {
        }
        Logger.logMessage("CdmaSmsParser", "storeMessage|after threadId");

        // When this setting is on, the read flag set to 0 in buildValues is overwritten with 1.
        if (BackStageManager.isMarkReadEnabled())
        {
            values.put("read", Integer.valueOf(1));
        }

        Logger.logMessage("CdmaSmsParser", "storeMessage|begin try insert");
        try
        {
            messageUri = new ContentHelper(context).insert(Constants.SMS_URI, values);
            Logger.logMessage("CdmaSmsParser", "storeMessage|after insert");

            Logger.logMessage("CdmaSmsParser", "storeMessage|end try insert");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Logger.logMessage("CdmaSmsParser", "storeMessage leave..");
        return messageUri;
    }

    /**
     * 由信息构造待存储的字段值.
     */
    private ContentValues buildValues(SmsMessage cmessage)
    {
        ContentValues result = new ContentValues();
        if (cmessage != null)
        {
            result.put("address", cmessage.getDisplayOriginatingAddress());
            result.put("date", Long.valueOf(DateUtil.getNowMillis()));
            result.put("protocol", cmessage.getProtocolIdentifier());
            final int read = 0;

            result.put("read", read);
            if (cmessage.getPseudoSubject() != null && cmessage.getPseudoSubject().length() > 0)
            {
                result.put("subject", cmessage.getPseudoSubject());
            }

            int replyPathPresent = cmessage.isReplyPathPresent() ? 1 : 0;
            result.put("reply_path_present", replyPathPresent);
            result.put("service_center", cmessage.getServiceCenterAddress());
            // The subscription column is written only on multi-SIM devices and only when a subId
            // is known.
            if (DualSimManager.getInstance().getSimCount() > 1)
            {
                if (!TextUtils.isEmpty(subId))
                {
                    if (AppConfig.convertSubIdToSlot)
                    {
                        // subId must hold a decimal integer here, or Integer.valueOf throws
                        // NumberFormatException.
                        result.put(DualSimManager.getInstance().getSimSubscriberId(),
                                   SimUtils.toSimSlot(Integer.valueOf(subId).intValue()));
                    }
                    else
                    {
                        result.put(DualSimManager.getInstance().getSimSubscriberId(), subId);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public MessageItem getAccount()
    {
        MessageItem result = null;
        // Builds the message item in memory without writing to the provider.
        SmsMessage cmessage = messages != null ? messages[0] : null;
        if (cmessage != null)
        {
            ContentValues values = buildValues(cmessage);
            int count = messages != null ? messages.length : 1;

            if (count == 1)
            {
                values.put("body", cmessage.getDisplayMessageBody());
            }
            else
            {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < count; i++)
                {
                    SmsMessage message = messages[i];
                    // Unlike storeMessage, null parts are skipped, so a partly failed batch still
                    // produces a body.
                    if (message != null)
                    {
                        body.append(message.getDisplayMessageBody());
                    }
                }
                values.put("body", body.toString());
            }

            values.getAsLong("thread_id");
            String address = values.getAsString("address");
            if (!TextUtils.isEmpty(address))
            {

            }

            if (BackStageManager.isMarkReadEnabled())
            {
                values.put("read", Integer.valueOf(1));
            }

            result = PrivateMessageEntity.fromContentValues(values);
        }
        return result;
    }
}
