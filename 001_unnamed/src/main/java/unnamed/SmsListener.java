package unnamed;

import java.util.ArrayList;

/**
 * Hears the cloud template manager's answer for one category's messages (SmsInfo): refresh is true
 * for a first load or refresh and false for a further page; loaded is the count for the list
 * footer, anchorId the message id a further page was asked after, and status 0 (list), 1 (message
 * tip) or 2 (retry tip).
 */
public interface SmsListener {
    void onSmsResult(ArrayList messages, boolean refresh, int loaded, int anchorId, int status);
}
