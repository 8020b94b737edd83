package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds the display cache (MsgUtil.buildItemCache) of loaded messages off the UI thread; force
 * rebuilds it even for messages whose cache key is already known.
 */
public class MessageCacheThread extends Thread {
    private final List messages;
    private final boolean force;
    private final Context context;

    public MessageCacheThread(List messages, boolean force, Context context) {
        super("MessageCacheThread");
        this.messages = messages;
        this.force = force;
        this.context = context;
    }

    @Override
    public void run() {
        for (int i = 0; i < messages.size(); i++) {
            MessageItem message = (MessageItem) messages.get(i);
            MsgItemCache cache = MsgUtil.buildItemCache(message, context, force);
            if (cache != null) {
                message.setItemCache(cache);
            }
        }
    }
}
