package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Assembles answers that come in pages: a session is opened per request sequence number, each
 * page is stored at its 1-based index, and the whole list is taken once the last page is in.
 */
public class SessionRegistry {
    private final HashMap sessions = new HashMap();

    /**
     * Opens the assembly for a request; false when the sequence number is already being assembled.
     */
    public synchronized boolean addSession(Session session) {
        Integer key = Integer.valueOf(session.seqNo);
        if (sessions.containsKey(key)) {
            return false;
        }
        sessions.put(key, new HashMap());
        return true;
    }

    /**
     * Stores page index (1-based) of count pages; true when every page has arrived.
     */
    public synchronized boolean appendChunk(int seqNo, int count, int index, ArrayList page) {
        HashMap pages = (HashMap) sessions.get(Integer.valueOf(seqNo));
        if (pages == null) {
            pages = new HashMap();
            sessions.put(Integer.valueOf(seqNo), pages);
        }
        pages.put(Integer.valueOf(index), page == null ? new ArrayList() : page);
        return pages.size() >= count;
    }

    public boolean appendData(int seqNo, int count, int index, ArrayList page) {
        return appendChunk(seqNo, count, index, page);
    }

    /**
     * The pages in order, joined into one list; the session is closed.
     */
    public synchronized ArrayList getChunks(int seqNo) {
        HashMap pages = (HashMap) sessions.remove(Integer.valueOf(seqNo));
        ArrayList all = new ArrayList();
        if (pages != null) {
            for (int i = 1; i <= pages.size(); i++) {
                ArrayList page = (ArrayList) pages.get(Integer.valueOf(i));
                if (page != null) {
                    all.addAll(page);
                }
            }
        }
        return all;
    }

    public ArrayList takeData(int seqNo) {
        return getChunks(seqNo);
    }
}
