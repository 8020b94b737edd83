/*
 * Single-method callback through which a caller hands an Intent to a listener to handle.
 */
package unnamed;

import android.content.Intent;

public interface ComposeObserver {
    public void handleIntent(final Intent intent);
}
