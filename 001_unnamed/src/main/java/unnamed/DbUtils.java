package unnamed;

/**
 * Delivery-status values of the message stores. The SMS provider's values (none -1, complete 0,
 * pending 32, failed 64) are kept by the app's own stores too (the Qxin micromsg table and the
 * private store), which add 256 for a message the other side has read; the boolean every getter
 * takes names the store (true for the app's stores) and does not change the value.
 */
public class DbUtils {

    public static final int STATUS_NONE = -1;
    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_PENDING = 32;
    public static final int STATUS_FAILED = 64;
    /** App stores only: delivered and read by the receiver. */
    public static final int STATUS_READ = 256;

    public static int getCompleteStatus(boolean appStore) {
        return STATUS_COMPLETE;
    }

    public static int getPendingStatus(boolean appStore) {
        return STATUS_PENDING;
    }

    public static int getFailedStatus(boolean appStore) {
        return STATUS_FAILED;
    }

    /** No delivery report asked for. */
    public static int getDefaultStatus() {
        return STATUS_NONE;
    }

    public static int getDefaultStatus(boolean appStore) {
        return STATUS_NONE;
    }

    public static int defaultStatus() {
        return STATUS_NONE;
    }

    /** A private-store row written without a delivery report. */
    public static int getStatus(boolean appStore) {
        return STATUS_NONE;
    }

    /** A new outgoing message that waits for its delivery report. */
    public static int getSendStatus(boolean appStore) {
        return STATUS_PENDING;
    }

    /** The status whose message asks for a delivery report when it is sent. */
    public static int getStatusValue(boolean appStore) {
        return STATUS_PENDING;
    }

    /** A send that timed out or failed. */
    public static int getSendStatusCode() {
        return STATUS_FAILED;
    }

    public static int getSendStatusCode(boolean appStore) {
        return STATUS_FAILED;
    }

    /** The status of a failed message, which a resend picks up. */
    public static int getStatusCode(boolean appStore) {
        return STATUS_FAILED;
    }

    public static int toStatusValue(boolean appStore) {
        return STATUS_FAILED;
    }

    /** The failed status as SQL text, for a where clause. */
    public static String toSqlBoolean(boolean appStore) {
        return String.valueOf(STATUS_FAILED);
    }

    /** An app-store status in the SMS provider's values: read by the receiver counts as complete. */
    public static int convertStatus(int appStatus) {
        return appStatus == STATUS_READ ? STATUS_COMPLETE : appStatus;
    }
}
