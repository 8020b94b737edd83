/*
 * Receives a list once it is ready for use.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void onListReady(List list);
}
