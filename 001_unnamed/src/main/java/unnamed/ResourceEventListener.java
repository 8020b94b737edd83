/*
 * Reacts to file-transfer state changes. When type 7 arrives for a file whose path is a key in the
 * smiley item map, and that item has emotion type 3, the resource cache reloads that key. Progress
 * events are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.Map;

public class ResourceEventListener implements ResourceListener {
    final PhoneBookActivity activity;

    public ResourceEventListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(FileTransferInfo info) {
    }

    @Override
    public void onStateChanged(byte type, long fid, FileTransferInfo info) {
        if (type == (byte) 7) {
            Logger.e("resId", "resId finshed", info.filePath);
            Map<String, SmileyPkgItem> smileyMap = SmileyDataModel.getInstance().getSmileyItems();
            if (smileyMap != null) {
                String name = info.filePath;
                SmileyPkgItem item = smileyMap.get(name);
                if (item != null && 3 == item.emotionType) {
                    Logger.e("resId", "resId got", name);
                    // A null path, which a map may hold as a key, reloads all pending keys instead
                    // of one.
                    if (name != null) {
                        ResourceCache.getInstance().reloadKey(name);
                    } else {
                        ResourceCache.getInstance().loadPendingKeys();
                    }
                }
            }
        }
    }
}
