package unnamed;

/**
 * The birthday reminders (service "com.tencent.qqphonebook.plugin.birthdaynotify"): started with
 * the plug-in, stopped with it.
 */
public interface BirthdayNotifier {
    void start();

    void stop();
}
