/*
 * Reads and writes birthday-notification settings in a named ConfigStore, which is fetched from
 * ConfigManager when the object is constructed.
 */
package unnamed;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayContact;

import java.util.Date;

public class BirthdayNotifyPrefs {
    ConfigStore prefs;

    public BirthdayNotifyPrefs() {
        super();
        this.prefs = ConfigManager.getInstance().getStore("com.tencent.qqphonebook.plugin.birthdaynotify");
    }

    public String getViewBirthdayDate() {
        return this.prefs.getString("VIEW_BIRTHDAY_DATE");
    }

    public void setViewBirthdayDate(Date birthday) {
        // A null date is ignored and leaves the stored value unchanged; otherwise the date is
        // saved in formatBirthday's text form, which getViewBirthdayDate returns as is.
        if(birthday != null) {
            String s = BirthdayContact.formatBirthday(birthday);
            this.prefs.putString("VIEW_BIRTHDAY_DATE", s);
        }

    }

    public boolean isCloseTodayNotify() {
        return this.prefs.getBoolean("CLOSE_TODAY_BIRTHDAY_NOTIFY");
    }

    public boolean isCloseThreeDaysNotify() {
        return this.prefs.getBoolean("CLOSE_THREE_DAYS_BIRTHDAY_NOTIFY");
    }

    public boolean isCloseHolidayNotify() {
        return this.prefs.getBoolean("CLOSE_HOLIDY_NOTIFY");
    }
}
