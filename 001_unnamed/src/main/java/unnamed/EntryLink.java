/*
 * Serializable id and label pair, attached to RecordEntry through addAttachment.
 */
package unnamed;

import java.io.Serializable;

public class EntryLink implements Serializable {
    public String linkId;
    public String linkLabel;

    public EntryLink() {
    }
}
