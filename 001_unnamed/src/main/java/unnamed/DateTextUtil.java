package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Texts of the scheduled-SMS lists and editor: a task's receivers, stored as numbers split by
 * ';', shown split by ", ", handed to the recipient editor as search results with the
 * contact's name; a solar date shown as month and day ("12月14日"), a time as "HH:mm".
 */
public class DateTextUtil {

    /** The numbers of a stored receiver. */
    public static List<String> parseRecipients(String receiver) {
        List<String> numbers = new ArrayList<String>();
        if (receiver != null) {
            for (String number : receiver.split(";")) {
                if (number.trim().length() > 0) {
                    numbers.add(number.trim());
                }
            }
        }
        return numbers;
    }

    /** The receiver to store for these numbers. */
    public static String joinRecipients(List<String> numbers) {
        StringBuilder receiver = new StringBuilder();
        if (numbers != null) {
            for (String number : numbers) {
                receiver.append(receiver.length() > 0 ? ";" : "").append(number);
            }
        }
        return receiver.toString();
    }

    /** The numbers as the recipient editor's entries, each with its contact's name. */
    public static List<SearchQuery> toRecipients(List<String> numbers) {
        List<SearchQuery> recipients = new ArrayList<SearchQuery>();
        if (numbers != null) {
            for (String number : numbers) {
                SearchQuery recipient = new SearchQuery();
                recipient.digits = number;
                recipient.text = ContactCallUtils.getNameByNumber(number);
                recipients.add(recipient);
            }
        }
        return recipients;
    }

    public static String formatTimeText(Date date) {
        return DateUtil.formatDate(date, "HH:mm");
    }

    public static String toDisplayText(String receiver) {
        StringBuilder text = new StringBuilder();
        for (String number : parseRecipients(receiver)) {
            text.append(text.length() > 0 ? ", " : "").append(number);
        }
        return text.toString();
    }

    public static String toDisplayText(Date date) {
        return DateUtil.formatDate(date, "M月d日");
    }
}
