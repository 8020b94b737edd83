/*
 * Groups a message list by thread and tests type flags. groupByThread makes one pass, fills new
 * maps and lists, and hands them out through the AtomicReference arguments, each of which may be
 * null. The flag helpers test bits of a type flag, and typeFlagOf maps the kind of an Id onto
 * those bits.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadGroupingHelper {

    public static void groupByThread(List messages,
                                              AtomicReference resultMap_, AtomicReference latestMsg_,
                                              AtomicReference messageDraft_, AtomicReference failedThreads) {
        HashMap resultMap = new HashMap();
        HashMap messageDraft = new HashMap();
        MessageItem latestMsg = null;

        LinkedList failedThreadIdList = new LinkedList();

        if (messages != null) {
            long now = System.currentTimeMillis();
            for (Object obj : messages) {
                MessageItem msg = (MessageItem) obj;

                // A type 3 message becomes its thread's draft, one per thread, and a later one
                // replaces an earlier one.
                if (msg.getType() == 3) {
                    messageDraft.put(msg.getThreadId(), msg);
                    continue;
                }

                // A type 5 message only adds its thread id to the failed list, once per thread,
                // and never joins a thread group.
                if (msg.getType() == 5) {
                    // only failures from the last two days are reported
                    if (now - msg.getDate() < 172800000) {
                        Id id = msg.getThreadId();
                        if (!failedThreadIdList.contains(id)) {
                            failedThreadIdList.add(id);
                            Logger.d("sendFail", "add msg=", msg.getBody());
                        }
                    }
                    continue;
                }

                Id threadId = msg.getThreadId();

                // Messages with an invalid thread id are dropped before they can become latestMsg.
                if (!Id.isValid(threadId)) {
                    continue;
                }

                // Only a strictly later date wins, so on equal dates the message seen first stays.
                if (latestMsg == null || msg.getDate() > latestMsg.getDate()) {
                    latestMsg = msg;
                }

                ThreadMessages threadMsg = (ThreadMessages) resultMap.get(threadId);
                if (threadMsg == null) {
                    // A group is created on a thread's first message and takes its group id from
                    // that message.
                    threadMsg = new ThreadMessages(0, msg.getGrpId());
                    resultMap.put(threadId, threadMsg);
                }

                threadMsg.add(msg);
            }
        }

        // A result is published only if its reference is given; otherwise it is built and
        // discarded.
        if (resultMap_ != null) {
            resultMap_.set(resultMap);
        }
        if (messageDraft_ != null) {
            messageDraft_.set(messageDraft);
        }
        if (latestMsg_ != null) {
            latestMsg_.set(latestMsg);
        }
        if (failedThreads != null) {
            failedThreads.set(failedThreadIdList);
        }
    }

    public static boolean isSmsFlag(int flag) {
        return (flag & 0x01) > 0;
    }

    public static boolean isMmsFlag(int flag) {
        // Example: 0x06, which typeFlagOf returns for a group, passes this test and matches box
        // type 6 in matchesBoxType.
        return (flag & 0x06) > 0 || (flag & 0x04) > 0;
    }

    public static boolean isDraftFlag(int flag) {
        return (flag & 0x10) > 0;
    }

    /**
     * Only box types 1, 6 and 16 can match; any other value returns false.
     */
    public static boolean matchesBoxType(int flag, int boxType) {
        if (boxType == 1 && (flag & 0x01) == 0x01
                || boxType == 6 && ((flag & 0x02) == 0x02 || (flag & 0x04) == 0x04)
                || boxType == 16 && (flag & 0x10) == 0x10) {
            return true;
        }
        return false;
    }

    /**
     * The assert only fires when assertions are enabled; otherwise a null id fails at isContact.
     * An id of none of the listed kinds gives 0x400.
     */
    public static int typeFlagOf(Id id) {
        assert id != null;
        if (id.isContact()) {
            return 0x01;
        } else if (id.isGroup()) {
            return 0x06;
        } else if (id.isChannel()) {
            return 0x10;
        } else {
            return 0x400;
        }

    }
}
