/*
 * Ignores the result it receives and asks LogManager to confirm deleting the logs for the stored
 * name. It passes the success and fail callbacks on unchanged.
 */
package unnamed;

class ForwardCallback
implements ReportListener {
    final LogManager owner;
    final String name;
    final ReportListener successCallback;
    final ReportListener failCallback;

    ForwardCallback(LogManager owner, String name, ReportListener successCallback, ReportListener failCallback) {
        this.owner = owner;
        this.name = name;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    @Override
    public void onResult(Object obj) {
        this.owner.confirmDeleteNumberLogs(this.name, this.successCallback, this.failCallback);
    }
}
