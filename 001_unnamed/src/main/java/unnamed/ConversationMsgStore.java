/*
 * Storage and sending operations over conversations and messages: finding, creating, renaming and
 * deleting conversations, counting and querying messages, and saving, queueing, resending and
 * locking messages. MatchStrategy implements it, and MatchStrategy.getEngine returns that instance
 * as this type. Conversations and messages are named by Id values, except the long row id taken by
 * resendById and the long returned by createConv.
 */
package unnamed;

import android.net.Uri;
import android.text.SpannableString;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public interface ConversationMsgStore {
    public BackgroundStore getConvManager();
    public RecipientsCache getDbSession();
    public long createConv(Id id, String content, List addresses, boolean saveSms);
    public Id findConvByNames(List addresses);
    public Id findConvByIds(List<Long> convIds);
    public int deleteConv(Id id, boolean canRecycle);
    public int countMsgs(Id id, boolean unreadOnly);
    public boolean renameConv(Id id, String displayName);
    public List queryConvs(String contentValues, int type) ;
    public List queryByAddress(String address);
    public Long[] ensureThreadIds(List msgs);
    public Long[] assignThreadIds(List msgs, ArrayList nums);
    public void sendFirstQueuedMessage(boolean isNormalMsg);
    /**
     * In MatchStrategy a null threadId is replaced by a new holder; after a successful queue its
     * value is read as the List of queued MessageItem objects that update the conversation caches.
     */
    public void sendMsg(List recipients, MessageItem message, SpannableString subject, boolean fromMasSend, Map linkAddr, AtomicBoolean out, AtomicReference threadId);
    public void resendMessage(MessageItem message);
    public int sendMessage(MessageItem message, boolean enable);
    public void resendById(long id);
    public boolean moveMessageToFolder(Uri uri, int status, int type);
    public Uri insertBatch(ArrayList values);
    public Uri saveMessage(MessageItem message, AtomicReference threadId);
    public Uri saveMessageNoRef(MessageItem message);
    public int getCount(boolean query);

    public void cancelSending();

    boolean deleteMessages(List selected);

    boolean deleteThreadById(Id threadId);
}
