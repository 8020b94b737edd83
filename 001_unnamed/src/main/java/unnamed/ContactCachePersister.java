/*
 * Stores up to 20 favourite contact records in a binary file and reads them back into a map. The
 * file holds a long format version of 1, an int record count, then for each record an int byte
 * length followed by the serialized bytes, with 0 standing for a missing record. Both writeToFile
 * and readFromFile use backupPath, and load and save simply delegate to them.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ContactCachePersister {

    private String primaryPath;
    private String backupPath;

    public ContactCachePersister(Context context) {
        this.primaryPath = FileUtil.getAppDirPath(-1, null) + "contact_cache_map.dat";
        this.backupPath = FileUtil.getAppDirPath(-1, null) + "contact_cache_map_2.dat";
    }

    public Map load() {
        return readFromFile();
    }

    public int save(Map map) {
        return writeToFile(map);
    }

    /**
     * Returns -100 when map is null and 0 otherwise, even when writing fails, since exceptions are
     * only logged. The records written come from a favourites-mode ContactSearchList rather than
     * from map.
     */
    public int writeToFile(Map map) {
        Logger.debug("ContactCachePersister", "store3 start");
        if (map == null) {
            return -100;
        }
        DataOutputStream output = null;
        try {
            output = new DataOutputStream(new FileOutputStream(backupPath, false));
            ContactSearchList records = new ContactSearchList(false, false);
            records.setFavoritesMode(true);
            int size = records.getCount();
            // Caps the file at 20 records; e.g. 35 favourites store records 0 to 19.
            int maxCount = Math.min(size, 20);
            Object[] vs = new Object[maxCount];
            for (int i = 0; i < maxCount; i++) {
                vs[i] = records.getRecord(i);
            }
            output.writeLong(1L); // version
            output.writeInt(vs.length);
            RecordEntry value;
            int bufLen;
            byte[] buf;
            for (Object v : vs) {
                value = (RecordEntry) v;
                if (value == null) {
                    output.writeInt(0); // null
                } else {
                    buf = value.serialize();
                    if (buf == null) {
                        output.writeInt(0); // null
                    } else {
                        bufLen = buf.length;
                        output.writeInt(bufLen);
                        output.write(buf);
                    }
                }
            }
        } catch (Throwable t) {
            Logger.error("ContactCachePersister", t);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Logger.error("ContactCachePersister", e);
                }
            }
        }
        Logger.debug("ContactCachePersister", "store3 end");
        return 0;
    }

    /**
     * Returns null when the reported file size is 0 or less or above 2 MiB, the version is not 1,
     * or a length is negative; otherwise a map keyed by each record's getTimesContacted().
     */
    public Map readFromFile() {
        Logger.debug("ContactCachePersister", "load2 start");
        Map map = new HashMap();
        DataInputStream input = null;
        FileInputStream fi = null;
        int version = -1;
        try {
            int size = FileUtil.getFileSize(backupPath);
            if (size <= 0 || size > 2 * 1024 * 1024) {
                return null;
            }
            fi = new FileInputStream(backupPath);
            byte[] buf = new byte[size];
            fi.read(buf);
            input = new DataInputStream(new ByteArrayInputStream(buf));
            //把调用校验版本的方法放在try-catch块内
            long ver = input.readLong();
            if (ver != 1L) {
                return null;
            }
            int len = input.readInt();
            // version actually holds the stored record count; it decides the empty-map case at the
            // end.
            version = len;
            int bufLen;
            RecordEntry value;
            for (int i = 0; i < len; i++) {
                bufLen = input.readInt();
                if (bufLen < 0) {
                    return null;
                }
                // Only the sign of the length is checked; deserialize then reads from the stream
                // right after it, and the next length is read wherever it stops.
                value = RecordEntry.deserialize(input);
                if (value != null) {
                    // Records sharing a getTimesContacted() value replace each other, so the map
                    // can end with fewer than len entries.
                    map.put(value.getTimesContacted(), value);
                }
            }
            Logger.debug("ContactCachePersister", "load2 start2");
        } catch (Throwable t) {
            Logger.error("ContactCachePersister", t);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.error("ContactCachePersister", e);
                }
            }
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    Logger.error("ContactCachePersister", e);
                }
            }
        }
        Logger.debug("ContactCachePersister", "load2 end");
        // A stored count of zero yields an empty map; otherwise an empty map becomes null.
        // Example: count 3 with every record deserializing to null returns null, as does an
        // exception before the count is read.
        if (version == 0) {
            return map;
        }
        return map.size() == 0 ? null : map;
    }

}
