/*
 * Looks up the conversation of the task's message by thread id and, if one is found, marks the
 * collected ids read in the database. If no conversation comes back, nothing happens.
 */
package unnamed;

import java.util.HashSet;

class MarkThreadReadRunnable implements Runnable {
    final MarkReadRunnable task;
    final BackgroundStore session;
    final HashSet ids;

    MarkThreadReadRunnable(MarkReadRunnable task, BackgroundStore session, HashSet ids) {
        this.task = task;
        this.session = session;
        this.ids = ids;
    }

    public void run() {
        BackgroundQuery query = this.session.getConversationById(this.task.thread.getThreadId(), true);
        if (query != null) {
            query.markReadInDb(this.ids);
        }

    }
}
