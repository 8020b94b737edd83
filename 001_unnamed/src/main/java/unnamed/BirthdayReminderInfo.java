package unnamed;

/**
 * A holiday to remind of: its name, shown in the reminder.
 */
public class BirthdayReminderInfo {
    public String name;

    public BirthdayReminderInfo(String name) {
        this.name = name;
    }
}
