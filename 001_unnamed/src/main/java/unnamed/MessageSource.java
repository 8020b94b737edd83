package unnamed;

import java.util.List;

/**
 * A message as a sync data source hands it over: a record of field lines (parts) read through
 * the cursor of ContactCursorReader, with its checksum, kind and recipients.
 */
public interface MessageSource extends ContactCursorReader {

    int getChecksum();

    int getPartCount();

    MessageKind getMessageType();

    List getRecipients();

    boolean isRead();

    /** Puts the cursor on the first part; false when there is none. */
    boolean rewind();

    void addPart(ContactFields part);

    void setRecordName(String name);

    String getRecordName();
}
