package unnamed;

import android.content.Context;

/**
 * Counts contact changes of the contact engine in the config store, where CoreService's sync tips
 * take them.
 */
public class ContactChangeListener implements EventListener {
    final Context context;

    public ContactChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(String source, int type, int arg1, int arg2, Object obj) {
        ConfigStore store = ConfigStorage.getInstance();
        store.setInt(ConfigKey.CONTACTS_CHANGE_COUNT, store.getInt(ConfigKey.CONTACTS_CHANGE_COUNT, 0) + 1);
    }
}
