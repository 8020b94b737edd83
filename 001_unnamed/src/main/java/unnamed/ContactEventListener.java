/*
 * Rebuilds the contact list held by ContactListCache when contact data changes.
 */
package unnamed;

public class ContactEventListener extends ContactListCache {
    /**
     * With no list yet, it builds a ContactSearchList from showAll and showEmpty. Otherwise it
     * copies the current list with a null FilterQuery.
     */
    @Override
    protected SearchList buildContactList() {
        return this.contactList == null ? new ContactSearchList(this.showAll, this.showEmpty) : this.contactList.copyWith((FilterQuery)null);
    }

    /**
     * Only the key "contact_event" with what equal to 1 is handled. An arg1 of 0 or 3 reloads the
     * list, and other values are only logged.
     */
    @Override
    public void onEvent(String key, int what, int arg1, int arg2, Object contacts) {
        if ("contact_event".equals(key)) {
            switch(what) {
                case 1:
                    Logger.logDebug("ContactCachedReloaded", "CommonContactListManager|CONTACT_DATA_CHANGE|arg1=", arg1);
                    if (arg1 == 0 || arg1 == 3) {
                        Logger.logInfo("ContactCachedReloaded", "CommonContactListManager|CONTACT_DATA_CHANGE");
                        this.loadContactList(true);
                    }
            }
        }

    }
}
