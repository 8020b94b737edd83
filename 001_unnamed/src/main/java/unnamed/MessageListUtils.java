/*
 * Static helpers over the in-memory conversation and message lists: bounded copies, lookup and
 * removal by thread or unique id, pruning to a reference list, a capped merge by date, and
 * reversal. Conversation lists hold BackgroundQuery items and message lists hold MessageItem
 * items, and both are matched through equals on their ids.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageListUtils {

    /**
     * Returns a new list of l's elements from startID up to, but not including, endID, with endID
     * cut down to the size. A null list, a negative bound or a start past the end gives an empty
     * list. Example: with size 5, the range 2 to 9 copies elements 2, 3 and 4. An end below the
     * start makes subList throw IllegalArgumentException.
     */
    public static LinkedList copyRange(final LinkedList l, int startID, int endID) {
        LinkedList temp = new LinkedList();
        if (l != null) {
            temp = new LinkedList();
            int len = l.size();
            if (startID < 0 || endID < 0 || startID > len) {
                return temp;
            }
            if (endID > len) {
                endID = len;
            }
            temp.addAll(l.subList(startID, endID));
        }
        return temp;
    }

    /**
     * Same result as copyRange, with the null case returned first.
     */
    public static LinkedList copyRangeChecked(final LinkedList l, int startID, int endID) {
        LinkedList temp = new LinkedList();
        if (l == null)
            return temp;

        temp = new LinkedList();
        int len = l.size();
        if (startID < 0 || endID < 0 || startID > len)
            return temp;
        if (endID > len)
            endID = len;
        temp.addAll(l.subList(startID, endID));
        return temp;
    }

    /**
     * ArrayList form of copyRange, with the same bounds rules.
     */
    public static ArrayList copyArrayRange(final ArrayList l, int startID, int endID) {
        ArrayList temp = new ArrayList();
        if (l != null) {
            temp = new ArrayList();
            int len = l.size();
            if (startID < 0 || endID < 0 || startID > len) {
                return temp;
            }
            if (endID > len) {
                endID = len;
            }
            temp.addAll(l.subList(startID, endID));
        }
        return temp;
    }

    /**
     * Same bounds rules as copyRange, but builds the result list only once.
     */
    public static LinkedList copyRangeNoNullCheck(LinkedList l, int startID, int endID) {
        LinkedList temp = new LinkedList();
        if (l != null) {
            int len = l.size();
            if (startID < 0 || endID < 0 || startID > len) {
                return temp;
            }
            if (endID > len) {
                endID = len;
            }
            temp.addAll(l.subList(startID, endID));
        }
        return temp;
    }

    /**
     * Returns the first conversation whose thread id equals threadId, or null if there is none.
     * When position is given, it gets list.indexOf of that item, which is the first element equal
     * to it.
     */
    public static BackgroundQuery findConvByThreadId(Id threadId, LinkedList list,
                                                 AtomicInteger position) {
        BackgroundQuery conv = null;
        for (BackgroundQuery c : (LinkedList<BackgroundQuery>) list) {
            if (c.getThreadId().equals(threadId)) {
                conv = c;
                if (position != null) {
                    position.set(list.indexOf(c));
                }
                conv = (BackgroundQuery) list.get(list.indexOf(c));
                break;
            }
        }

        return conv;
    }

    /**
     * Duplicate thread ids collapse in the set.
     */
    public static Set collectThreadIds(LinkedList list) {
        Set resultSet = new HashSet();
        for (BackgroundQuery c : (LinkedList<BackgroundQuery>) list) {
            resultSet.add(c.getThreadId());
        }
        return resultSet;
    }

    /**
     * The same search as findConvByThreadId, keyed by message unique id.
     */
    public static MessageItem findMsgByUniqueId(Id uniqueId, LinkedList list,
                                                AtomicInteger position) {
        MessageItem msgItem = null;
        for (MessageItem m : (LinkedList<MessageItem>) list) {
            if (m.getUniqueId().equals(uniqueId)) {
                msgItem = m;
                if (position != null) {
                    position.set(list.indexOf(m));
                }
                msgItem = (MessageItem) list.get(list.indexOf(m));
                break;
            }
        }
        return msgItem;
    }

    /**
     * Removes only the first match, through the iterator so the walk stays valid, and returns true
     * if one was removed.
     */
    public static boolean removeConvByThreadId(Id threadId, LinkedList list) {
        boolean b = false;
        if (list == null || threadId == null)
            return b;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BackgroundQuery item = (BackgroundQuery) iterator.next();
            if (item.getThreadId().equals(threadId)) {
                iterator.remove();
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * The same as removeConvByThreadId, keyed by message unique id.
     */
    public static boolean removeMsgByUniqueId(Id uniqueId, LinkedList list) {
        boolean b = false;
        if (list == null || uniqueId == null)
            return b;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MessageItem item = (MessageItem) iterator.next();
            if (item.getUniqueId().equals(uniqueId)) {
                iterator.remove();
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Keeps in all only the messages whose unique id also appears in part, and returns true if any
     * was removed. A null or empty all returns false, and a null or empty part clears all. Each
     * element of all is checked against the whole of part.
     */
    public static boolean removeMissingMessages(List all, List part) {
        boolean fChange = false;
        if (all == null || all.size() == 0) {
            return fChange;
        }
        if (part == null || part.size() == 0) {
            all.clear();
            fChange = true;
            return fChange;
        }

        Iterator i = all.iterator();
        while (i.hasNext()) {
            boolean found = false;
            MessageItem m = (MessageItem) i.next();

            Iterator j = part.iterator();
            while (j.hasNext()) {
                MessageItem p = (MessageItem) j.next();

                if (m.getUniqueId().equals(p.getUniqueId())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                i.remove();
                fChange = true;
            }
        }

        return fChange;
    }

    /**
     * Merges two lists that are already sorted newest first into a new list of at most maxCount
     * items. Example: old dates 9, 5 and new dates 7, 5 with maxCount 3 give 9, 7 and the new 5,
     * because on equal dates the new list's item is taken. A null list returns the other list
     * itself, without the cap.
     */
    public static List mergeSortedByDate(List oldList, List newList, int maxCount) {
        if (newList == null) {
            return oldList;
        }
        if (oldList == null) {
            return newList;
        }

        List list = new ArrayList();

        int numAdded = 0;
        int oldListSize = oldList.size();
        int newListSize = newList.size();
        int i = 0;
        int j = 0;
        for (; i < oldListSize && j < newListSize && numAdded < maxCount; numAdded++) {
            Object l = oldList.get(i);
            Object s = newList.get(j);

            if (isNewerThan(l, s)) {
                list.add(l);
                i++;
            } else {
                list.add(s);
                j++;
            }
        }

        // Once one list is used up, the rest of the other list fills the remaining slots.
        if (numAdded < maxCount) {
            if (i < oldListSize) {
                for (; i < oldListSize && numAdded < maxCount; ++numAdded, ++i) {
                    list.add(oldList.get(i));
                }
            } else if (j < newListSize) {
                for (; j < newListSize && numAdded < maxCount; ++numAdded, ++j) {
                    list.add(newList.get(j));
                }
            }
        }

        return list;
    }

    /**
     * Both arguments must be the same kind, either Conversation or MessageItem; any other type
     * throws, and a mixed pair throws ClassCastException.
     */
    private static boolean isNewerThan(Object l, Object r) {
        if (l instanceof BackgroundQuery) {
            BackgroundQuery lConv = (BackgroundQuery) l;
            BackgroundQuery rConv = (BackgroundQuery) r;
            return lConv.getDate() > rConv.getDate();
        } else if (l instanceof MessageItem) {
            MessageItem lMsg = (MessageItem) l;
            MessageItem rMsg = (MessageItem) r;
            return lMsg.getDate() > rMsg.getDate();
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Returns a new list in reverse order and marks each message's item cache dirty; null or empty
     * input is returned unchanged.
     */
    public static List reverseMessages(List messages) {
        if (messages == null || messages.size() == 0) {
            return messages;
        }

        LinkedList reverseList = new LinkedList();
        for (MessageItem message : (List<MessageItem>) messages) {
            reverseList.addFirst(message);
            MsgItemCache item = message.getItemCache();
            if (item != null) {
                item.dirty = true;
            }
        }
        return reverseList;
    }
}
