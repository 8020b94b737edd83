/*
 * Holds a private SMS item as a list of ContactFields parts walked by an integer cursor, alongside
 * the SMS fields it inherits. fromContentValues builds one from a content row, copying only the
 * keys that are present. Readers call rewind, then readRow and advance until isAtEnd. getChecksum
 * hashes the parts' contents, so items with equal parts in the same order give the same value.
 */
package unnamed;

import android.content.ContentValues;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class PrivateMessageEntity extends SmsMessageItem implements MessageSource
{
    protected boolean read;
    protected List recipients;
    /**
     * Index into parts for readRow; advance moves it forward by one and only rewind sets it back
     * to 0.
     */
    protected Integer cursor;
    protected ArrayList parts;
    protected String recordName;

    public PrivateMessageEntity() {
        this.cursor = 0;
        this.parts = new ArrayList();
        // Starts as an empty string rather than null, so getRecordName returns null only after
        // setRecordName(null).
        this.recordName = new String();
    }
    
    public static MessageItem fromContentValues(final ContentValues contentValues) {
        final PrivateMessageEntity s = new PrivateMessageEntity();
        final String asString = contentValues.getAsString("address");
        if (asString != null) {
            s.setAddress(asString);
        }
        final Integer asInteger = contentValues.getAsInteger("type");
        if (asInteger != null) {
            s.setType(asInteger);
        }
        else {
            // A missing type defaults to 1, while every other missing key leaves its field at the
            // inherited default.
            s.setType(1);
        }
        final Long asLong = contentValues.getAsLong("date");
        if (asLong != null) {
            s.setDate(asLong);
        }
        final Integer protocol = contentValues.getAsInteger("protocol");
        if (protocol != null) {
            s.setProtocol(protocol);
        }
        // The row's read value, if any, is not consulted: items built here always start with read
        // set to 0.
        s.setRead(0);
        final Integer replyPathPresent = contentValues.getAsInteger("reply_path_present");
        if (replyPathPresent != null) {
            s.setReplyPathPresent(replyPathPresent);
        }
        final String subject = contentValues.getAsString("subject");
        if (subject != null) {
            s.setSubject(subject);
        }
        final String body = contentValues.getAsString("body");
        if (body != null) {
            s.setBody(body);
        }
        final String serviceCenter = contentValues.getAsString("service_center");
        if (serviceCenter != null) {
            s.setServiceCenter(serviceCenter);
        }
        final Integer simSlot = contentValues.getAsInteger("private_sim_slot");
        if (simSlot != null) {
            s.setSimSlotPos(simSlot);
        }
        return s;
    }
    
    @Override
    public int getChecksum() {
        // The CRC is an unsigned 32-bit value held in a long; narrowing to int keeps the low 32
        // bits, so values of 2^31 or more come out negative, e.g. 0xFFFFFFFF gives -1.
        return (int)this.computeChecksum(FilterType.FILTER_ALL);
    }
    
    /**
     * Appends value 1 then value 2 of each non-null part in list order and returns the CRC32 of
     * that text's UTF-8 bytes, in the range 0 to 2^32-1. Reordering the parts changes the result.
     */
    public long computeChecksum(final FilterType filterType) {
        final CRC32 crc32_lib = new CRC32();
        StringBuilder append = new StringBuilder();
        for (int i = 0; i < this.parts.size(); ++i) {
            final ContactFields currentPart = (ContactFields)this.parts.get(i);
            if (currentPart != null) {
                append = append.append(currentPart.getValue(1)).append(currentPart.getValue(2));
            }
        }
        try {
            crc32_lib.update(append.toString().getBytes("UTF-8"));
            return crc32_lib.getValue();
        }
        catch (UnsupportedEncodingException ex) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it
            // would yield 0.
            ex.printStackTrace();
            return 0L;
        }
    }
    
    @Override
    public int getPartCount() {
        return this.parts.size();
    }
    
    @Override
    public ContactFields readRow() {
        ContactFields contactFields;
        if (this.isEmpty()) {
            contactFields = null;
        }
        else {
            // Precondition: cursor is below parts.size(); once advance has moved past the last
            // part, ArrayList.get throws, so check isAtEnd first.
            contactFields = (ContactFields)this.parts.get(this.cursor);
        }
        return contactFields;
    }
    
    @Override
    public MessageKind getMessageType() {
        return MessageKind.VMESSAGE;
    }
    
    @Override
    public List getRecipients() {
        return this.recipients;
    }
    
    @Override
    public boolean isAtEnd() {
        return this.cursor >= this.parts.size();
    }
    
    @Override
    public boolean isRead() {
        return this.read;
    }
    
    public boolean isEmpty() {
        return this.parts.size() <= 0;
    }
    
    @Override
    public boolean rewind() {
        // On an empty list rewind returns false and leaves the cursor where it was.
        final int size = this.parts.size();
        boolean b = false;
        if (size > 0) {
            this.cursor = 0;
            b = true;
        }
        return b;
    }
    
    @Override
    public boolean advance() {
        final Integer cursor = this.cursor;
        this.cursor = this.cursor + 1;
        // Always true; the end of the parts is detected through isAtEnd, not through this return
        // value.
        return true;
    }
    
    @Override
    public void addPart(final ContactFields contactFields) {
        // Null parts are dropped here.
        if (contactFields != null) {
            this.parts.add(contactFields);
        }
    }
    
    @Override
    public void setRecordName(final String recordName) {
        this.recordName = recordName;
    }
    
    @Override
    public String getRecordName() {
        return this.recordName;
    }
}
