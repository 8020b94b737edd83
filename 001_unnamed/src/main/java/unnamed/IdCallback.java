/*
 * Listener told when an id, its list or its status changes.
 */
package unnamed;

import java.util.ArrayList;

public interface IdCallback {
    void onIdChanged(long id);

    void onListChanged(long id, ArrayList list);

    void onStatusChanged(long id, int status);
}
