/*
 * Worker thread that inserts the task's contact into its kind's store and records the number for
 * the batch report. An insert id of -1 counts as failure and skips finish; any other id calls
 * finish and then reports success.
 */
package unnamed;

class SaveThread
extends Thread {
    final SaveTask task;

    SaveThread(SaveTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        ContactDao dao = this.task.owner.storeFor(this.task.contact);
        long id = dao.insert(this.task.contact);
        this.task.owner.pendingPhones.add(this.task.contact.phonenum);
        if (id != -1) {
            this.task.owner.finish();
            this.task.owner.onStepDone(this.task.contact, true);
        } else {
            this.task.owner.onStepDone(this.task.contact, false);
        }
    }
}
