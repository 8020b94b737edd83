/*
 * Turns recipient addresses into a set of thread ids, or into a joined string of those ids.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadIdResolver {

    /**
     * Synchronized on the class, so calls run one at a time. Each address is looked up with
     * findIdByAddress, and then with queryIdByAddress if that gives no positive id. If any address
     * is still unresolved, the whole result is null. isSms_ starts true and turns false as soon as
     * any address needs the second lookup. Duplicate ids collapse, so the set can be smaller than
     * the list.
     */
    public static synchronized Set resolveThreadIds(RecipientsCache resolver, List addressList,
                                                AtomicBoolean isSms_) {
        if (isSms_ != null) {
            isSms_.set(true);
        }
        if (addressList == null) {
            return null;
        }

        Set rst = new HashSet(addressList.size());
        for (String recipient : (List<String>) addressList) {
            long threadId = resolver.findIdByAddress(recipient);
            if (threadId <= 0) {
                if (isSms_ != null) {
                    isSms_.set(false);
                }
                threadId = resolver.queryIdByAddress(recipient);
            }
            if (threadId > 0) {
                rst.add(threadId);
            } else {
                return null;
            }
        }
        return rst;
    }

    /**
     * Null addresses give null; otherwise the resolved set is passed to MessageHelper to be
     * joined.
     */
    public static String buildIdsString(RecipientsCache resolver, List addressList) {
        AtomicBoolean isSms = new AtomicBoolean(true);
        if (addressList != null) {
            return MessageHelper.joinIds(MessageHelper.toLongArray(resolveThreadIds(resolver, addressList, isSms)));
        } else {
            return null;
        }
    }
}
