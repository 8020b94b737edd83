package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Puts received stream messages (voice, picture, graffiti) together pack by pack into files under
 * the app's "stream" folder, and keeps the "stuff" the server hands out (SCSetStuff), which the
 * connection sends back when it logs in again (BodyProvider).
 * addPack answers 2 when a file was started, 0 for a middle pack, 1 when the file is complete,
 * 3 for a file of one pack, and below 0 on an error (-1 a pack with no start, -2 a write failure).
 */
public class AttachmentAssembler implements BodyProvider {
    /** An unfinished file that got no pack for this long makes the assembler stale. */
    private static final long STALE_MS = 2 * 60 * 1000L;
    private final HashMap pending = new HashMap();
    private volatile byte[] stuff;

    private static class Transfer {
        File file;
        long lastTime;
    }

    public synchronized byte addPack(boolean restart, int type, long owner, byte[] data, long timeStamp, int packSeq, boolean endFlag, AtomicReference<String> fileKey) {
        String key = type + "_" + owner + "_" + timeStamp;
        Transfer t = (Transfer) pending.get(key);
        if (restart && t != null) {
            t.file.delete();
            pending.remove(key);
            t = null;
        }
        boolean start = (t == null && packSeq <= 1);
        if (t == null && !start) {
            return -1;
        }
        if (start) {
            String dir = FileUtil.getAppDirPath(-1, "stream");
            if (dir == null) {
                return -2;
            }
            new File(dir).mkdirs();
            t = new Transfer();
            t.file = new File(dir, key);
        }
        if (fileKey != null) {
            fileKey.set(t.file.getAbsolutePath());
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(t.file, !start);
            if (data != null) {
                out.write(data);
            }
        } catch (IOException e) {
            pending.remove(key);
            return -2;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.logError("AttachmentAssembler", new Object[]{e});
                }
            }
        }
        t.lastTime = System.currentTimeMillis();
        if (endFlag) {
            pending.remove(key);
            return (byte) (start ? 3 : 1);
        }
        pending.put(key, t);
        return (byte) (start ? 2 : 0);
    }

    /** True when an unfinished file waits for its next pack too long. */
    public synchronized boolean isStale() {
        long now = System.currentTimeMillis();
        for (Iterator it = pending.values().iterator(); it.hasNext();) {
            if (now - ((Transfer) it.next()).lastTime > STALE_MS) {
                return true;
            }
        }
        return false;
    }

    /** Drops the unfinished files. */
    public synchronized void release() {
        for (Iterator it = pending.values().iterator(); it.hasNext();) {
            ((Transfer) it.next()).file.delete();
        }
        pending.clear();
    }

    public void setStuff(byte[] stuff) {
        this.stuff = stuff;
    }

    @Override
    public byte[] getBody() {
        return stuff;
    }
}
