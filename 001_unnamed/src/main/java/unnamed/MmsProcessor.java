/*
 * Handles one MMS message by id; failures surface as MmsException.
 */
package unnamed;

import com.google.android.mms.MmsException;

public interface MmsProcessor
{
    boolean processMessage(long msgId) throws MmsException;
}
