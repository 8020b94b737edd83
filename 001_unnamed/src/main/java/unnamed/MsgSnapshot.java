/*
 * Holds a snapshot of a conversation record: its id, date, a msgId (taken from the group id by
 * fromRecord) and a flag taken from isFilterOrStranger. Equality ignores msgId.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public class MsgSnapshot
{
    public Id uniqueId;
    public long date;
    public long msgId;
    public boolean flag;
    
    
    public MsgSnapshot (Id uniqueId, long date, long msgId, boolean flag)
    {
        this.uniqueId = uniqueId;
        this.date = date;
        this.msgId = msgId;
        this.flag = flag;
    }
    
    public static MsgSnapshot fromRecord(BackgroundQuery query)
    {
        return new MsgSnapshot(query.getConvId(), query.getDate(), query.getGroupId(), query.isFilterOrStranger());
    }
    
    @Override
    public boolean equals(Object o)
    {
        MsgSnapshot other = null;
        if (o instanceof MsgSnapshot) {
            other = (MsgSnapshot)o;
            return uniqueId.equals(other.uniqueId)
                && date == other.date
                && flag == other.flag;
        } 
        
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the id alone, so equal snapshots always share a hash code.
        return ((int)uniqueId.getId());
    }
}
