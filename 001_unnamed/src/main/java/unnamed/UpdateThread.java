/*
 * Worker thread that updates the task's contact in its kind's store and calls finish only when
 * update returns true. Unlike SaveThread it does not call onStepDone, so no SMS update or batch
 * step follows.
 */
package unnamed;

class UpdateThread
extends Thread {
    final UpdateTask task;

    UpdateThread(UpdateTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        ContactDao dao = this.task.owner.storeFor(this.task.contact);
        boolean removed = dao.update(this.task.contact);
        if (removed) {
            this.task.owner.finish();
        }
    }
}
