package unnamed;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the picture messages of one conversation and posts them as gallery items with message 3.
 */
class IdLoadTask implements Runnable {
    final GalleryPreloader owner;
    final Id query;

    IdLoadTask(GalleryPreloader owner, Id query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void run() {
        ArrayList items = new ArrayList();
        List msgs = new MessageStorage(1).getBitmapMsgs(this.query);
        for (int i = 0; msgs != null && i < msgs.size(); i++) {
            GalleryItemData item = GalleryPreloader.fromMessage((MessageItem) msgs.get(i));
            if (item != null) {
                items.add(item);
            }
        }
        this.owner.handler.sendMessage(this.owner.handler.obtainMessage(3, items));
    }
}
