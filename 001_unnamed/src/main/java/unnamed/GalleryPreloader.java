/*
 * Keeps a sliding window of gallery items around the selected position, starts picture downloads
 * for items that enter it and recycles thumbnails of items that leave it. onPositionChanged drives
 * it: the first call builds the window, and later calls shift it by one slot or rebuild it after a
 * jump. currentPos keeps the last position so the next move can be measured. The window list is
 * shared state guarded by its own monitor, so findItem can search it while the selection changes.
 * The class also exports an item's attachment to disk, turns a message into a GalleryItemData and
 * starts an id-based load on a background executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;
import com.tencent.qqphonebook.ui.msg.IdType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class GalleryPreloader {
    final Handler handler;
    private final int preloadCount;
    private final AttachmentEngine downloader;
    /**
     * Holds 2 * preloadCount + 1 = 5 slots with the selected item in the middle; null fills slots
     * beyond either end of the list.
     */
    private LinkedList window = new LinkedList();
    private final DownloadListener callback;
    /**
     * Stays -1 until the first position arrives.
     */
    private int currentPos;
    boolean active;
    private boolean started;

    public GalleryPreloader(Handler handler) {
        this.preloadCount = 2;
        this.currentPos = -1;
        this.active = false;
        this.started = false;
        this.callback = new PreloadDownloadListener(this);
        this.downloader = AttachmentEngine.getInstance();
        this.handler = handler;
    }

    // the window holds the selected item plus preloadCount neighbours on each side, padded with null at the ends
    private void initWindow(int center, List items) {
        // The window must be empty on entry. Example: center 0 in a three-item list gives [null,
        // null, item0, item1, item2]; center 1 gives [null, item0, item1, item2, null].
        int total = items.size();
        GalleryItemData current = (GalleryItemData) items.get(center);
        // The center goes in first, so alternating addLast and addFirst leave it in the middle.
        this.window.add(current);
        preload(current);
        LinkedList linkedList = this.window;
        synchronized (linkedList) {
            for (int dist = 1; dist <= this.preloadCount; dist++) {
                if (center + dist < total) {
                    GalleryItemData next = (GalleryItemData) items.get(center + dist);
                    this.window.addLast(next);
                    preload(next);
                } else {
                    this.window.addLast(null);
                }
                if (center - dist >= 0) {
                    GalleryItemData prev = (GalleryItemData) items.get(center - dist);
                    this.window.addFirst(prev);
                    preload(prev);
                } else {
                    this.window.addFirst(null);
                }
            }
        }
    }

    public void onPositionChanged(int newPos, List items) {
        if (items != null) {
            // A null item list is ignored entirely and leaves currentPos unchanged.
            if (this.started) {
                processMove(newPos, items);
            } else {
                this.started = true;
                initWindow(newPos, items);
            }
            this.currentPos = newPos;
        }
    }

    private void processMove(int newPos, List items) {
        // Single steps of +1 or -1 shift the window; larger jumps rebuild it around the new position.
        int delta = newPos - this.currentPos;
        Logger.d("GalleryQxinImgModel", "processMoveItem selectPos = ", Integer.valueOf(newPos), " move = ", Integer.valueOf(delta));
        LinkedList linkedList = this.window;
        synchronized (linkedList) {
            // Shifting relies on the window already holding five slots centred on currentPos;
            // dropping one end and adding at the other keeps newPos in the middle. A delta of 0
            // changes nothing.
            if (delta == 1) {
                Logger.d("GalleryQxinImgModel", "processMoveItem move right");
                GalleryItemData removed = (GalleryItemData) this.window.removeFirst();
                if (removed != null) {
                    removed.recycleThumbnail();
                    Logger.d("GalleryQxinImgModel", "processMoveItem remove first itemdata , attid = ", Long.valueOf(removed.size), " msgid = ", Long.valueOf(removed.dateTaken));
                } else {
                    Logger.d("GalleryQxinImgModel", "processMoveItem remove first null item ");
                }
                // The offset 2 matches preloadCount. Example: with ten items, moving from 7 to 8
                // needs index 10, which does not exist, so null is appended.
                if (newPos + 2 >= items.size()) {
                    this.window.addLast(null);
                    Logger.d("GalleryQxinImgModel", "processMoveItem add last null item ");
                } else {
                    GalleryItemData added = (GalleryItemData) items.get(newPos + 2);
                    this.window.addLast((GalleryItemData) items.get(newPos + 2));
                    preload(added);
                    Logger.d("GalleryQxinImgModel", "processMoveItem add last item attid = ", Long.valueOf(added.size), " msgid = ", Long.valueOf(added.dateTaken));
                }

            } else if (delta == -1) {
                Logger.d("GalleryQxinImgModel", "processMoveItem move left");
                GalleryItemData removed = (GalleryItemData) this.window.removeLast();
                if (removed != null) {
                    removed.recycleThumbnail();
                    Logger.d("GalleryQxinImgModel", "processMoveItem remove last itemdata , attid = ", Long.valueOf(removed.size), " msgid = ", Long.valueOf(removed.dateTaken));
                } else {
                    Logger.d("GalleryQxinImgModel", "processMoveItem remove last null item ");
                }
                // Example: moving from 2 to 1 needs index -1, so null is prepended.
                if (newPos - 2 < 0) {
                    this.window.addFirst(null);
                    Logger.d("GalleryQxinImgModel", "processMoveItem add first null item ");
                } else {
                    GalleryItemData added = (GalleryItemData) items.get(newPos - 2);
                    this.window.addFirst(added);
                    preload(added);
                    Logger.d("GalleryQxinImgModel", "processMoveItem add first item attid = ", Long.valueOf(added.size), " msgid = ", Long.valueOf(added.dateTaken));
                }
            } else if (delta != 0) {
                // The old contents are copied before clearing so thumbnails can be released
                // afterwards. Only items that do not reappear in the rebuilt window are recycled,
                // so bitmaps still in use are kept.
                LinkedList old = new LinkedList(this.window);
                this.window.clear();
                initWindow(newPos, items);
                Iterator it = old.iterator();
                while (it.hasNext()) {
                    GalleryItemData removed = (GalleryItemData) it.next();
                    if (removed != null && !this.window.contains(removed)) {
                        removed.recycleThumbnail();
                    }
                }
            }
        }
    }

    private void preload(GalleryItemData item) {
        if (item != null) {
            if (!NetworkStateUtil.isNetworkConnected2()) {
                ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_LONG);
            }
            // Only items still at loadState 0 start a download; setting 1 first stops a second
            // download when the item re-enters the window. The offline toast is shown for each
            // non-null item.
            if (item.loadState == 0) {
                item.loadState = 1;
                // item.size and item.dateTaken carry the attachment and message ids that
                // fromMessage assigns.
                this.downloader.downloadPicture(item.size, 960, item.mediaId, item.dateTaken, (short) 3, item.dateTaken, this.callback, 1);
            }
        }
    }

    /**
     * Finds only items currently in the window, matching the size and dateTaken pair that
     * fromMessage fills from the attachment and message ids.
     */
    GalleryItemData findItem(long attachmentId, long msgId) {
        LinkedList linkedList = this.window;
        synchronized (linkedList) {
            Iterator it = this.window.iterator();
            while (it.hasNext()) {
                GalleryItemData item = (GalleryItemData) it.next();
                if (item != null && item.size == attachmentId && item.dateTaken == msgId) {
                    return item;
                }
            }
            return null;
        }
    }

    public String saveImage(Context context, GalleryItemData item) {
        String savePath = null;
        if (item != null) {
            String saveDir = PathUtil.getSaveDir();
            if (saveDir != null) {
                AtomicReference fullPath = new AtomicReference();
                // Unlike GalleryImageSaver, this exports the stored attachment by its id instead
                // of encoding the bitmap; the result is again the directory or null.
                if (AttachmentEngine.getInstance().exportAttachment(item.size, saveDir, fullPath) == 0) {
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File((String) fullPath.get()))));
                    savePath = saveDir;
                }
            }
        }
        return savePath;
    }

    public void loadFor(Id query) {
        // The lookup runs on the core executor, with IdLoadTask given this preloader and the
        // query.
        AppRuntime.getCoreConfig().execute(new IdLoadTask(this, query));
    }

    public static GalleryItemData fromMessage(MessageItem msg) {
        // Returns null unless the message exists, has a valid unique id and a non-empty attachment
        // id, and its first decoded attachment type is 3. Only the first attachment id is used.
        if (!(msg == null || !IdType.isValid(msg.getUniqueId()) || StringUtils.isEmpty(msg.getAttachmentId()))) {
            QxinMessage qxMsg = (QxinMessage) msg;
            ArrayList poses = new ArrayList();
            ArrayList types = new ArrayList();
            MmsMessageUtils.decodePairs(qxMsg.getAttachmentPos(), poses, types);
            List ids = MmsMessageUtils.parseLongList(msg.getAttachmentId());
            if (types.size() > 0 && ids.size() > 0 && ((short) 3) == ((Short) types.get(0)).shortValue()) {
                GalleryItemData item = new GalleryItemData();
                // size holds the attachment id and dateTaken the message id, the pair findItem
                // matches on; mediaId gets the contact id parsed from the address.
                item.size = ((Long) ids.get(0)).longValue();
                item.rotation = 0;
                item.dateModified = msg.getGrpId();
                item.dateTaken = msg.getUniqueId().getMsgId();
                item.mediaId = PhoneFormatter.parseContactId(msg.getAddress());
                return item;
            }
        }
        return null;
    }
}
