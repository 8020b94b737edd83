/*
 * Wraps the given id as a channel Id on SmsMessageItem instances, then hands every non-null item,
 * SMS or not, to BackStageManager.pushMsgReceived with code 16 and its SIM slot.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public class MessageIdAssigner
{
    public void assignId(final MessageItem messageItem, final long id, final int n) {
        if (messageItem != null) {
            if (messageItem instanceof SmsMessageItem) {
                ((SmsMessageItem)messageItem).setId(Id.forChannel(id));
            }
            BackStageManager.pushMsgReceived(messageItem, 16, messageItem.getSimSlotPos());
        }
    }
}
