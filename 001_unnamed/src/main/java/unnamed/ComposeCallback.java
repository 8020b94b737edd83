package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

/**
 * Hears what a composer (SMS, MMS, voice) does: the sendable state, the messages it builds for a
 * thread, and the messages it has sent.
 */
public interface ComposeCallback {

    void onCountChanged(int count);

    /** The messages built for thread id, before they are sent. */
    void onRecipientsChanged(Id id, boolean changed, List list);

    void onSendStarted();

    void onSendFinished();

    /** Whether the composer now has something to send. */
    void onModeChanged(boolean enabled);

    void onCleared();

    void onMessagesSent(List list);
}
