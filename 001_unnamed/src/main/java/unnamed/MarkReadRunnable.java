/*
 * Marks one displayed message as read. While holding the popup's shared lock, it builds the set of
 * ids to mark. It then posts a MarkThreadReadRunnable on the logic looper 500 ms later, which does
 * the database write. For a group thread it also passes the address and message id to
 * MicroMsgEngine, and in every case it records a read event for reporting. Any exception stops the
 * screen window and is logged.
 */
package unnamed;

import android.os.Handler;

import java.util.Date;
import java.util.HashSet;

class MarkReadRunnable implements Runnable {
    final ScreenDisplayWindow popup;
    final MessageItem thread;

    MarkReadRunnable(ScreenDisplayWindow popup, MessageItem thread) {
        this.popup = popup;
        this.thread = thread;
    }

    public void run() {
        synchronized (ScreenDisplayWindow.lock) {
            try {
                BackgroundStore store = MatchStrategy.getInstance().getConvManager();
                if (store != null) {
                    HashSet ids = new HashSet();
                    boolean added = false;
                    // A QxinMessage with a positive system message id is marked by that id. In
                    // every other case, the message's unique id is used.
                    if (this.thread instanceof QxinMessage) {
                        QxinMessage qxinMessage = (QxinMessage) this.thread;
                        if (!(qxinMessage.getSysMsgId() == null || qxinMessage.getSysMsgId().getValue() <= 0)) {
                            ids.add(qxinMessage.getSysMsgId());
                            added = true;
                        }
                    }
                    if (!added) {
                        ids.add(this.thread.getUniqueId());
                    }

                    // The write runs later on the logic looper, after this lock has been released.
                    new Handler(AppRuntime.getLogicLooper()).postDelayed(new MarkThreadReadRunnable(this, store, ids), 500);
                }
                if (this.thread.getUniqueId().isGroup()) {
                    MicroMsgEngine.getInstance().setNumber(this.thread.getAddress(), this.thread.getMsgId());
                }
                ReportSettings.getInstance().recordEvent(10187, ReportKey.SCREENSMS_READ, 1, new Date().getTime(), false);
            } catch (Exception e) {
                ScreenDisplayManager.getInstance().stopScreenWindow();
                Logger.e("screen", e);
            }
        }
    }
}
