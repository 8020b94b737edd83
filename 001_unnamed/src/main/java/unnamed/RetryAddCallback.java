/*
 * Completion callback for a wildcard-free type 1 add: asks LogManager to confirm deleting the logs
 * for the added phone, forwarding the listener's success and cancel callbacks.
 */
package unnamed;

class RetryAddCallback
implements ReportListener {
    final AddContactListener addListener;

    RetryAddCallback(AddContactListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onResult(Object obj) {
        this.addListener.owner.confirmDeleteNumberLogs(this.addListener.phone, this.addListener.successCallback, this.addListener.cancelCallback);
    }
}
