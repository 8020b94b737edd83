/*
 * Callback pair that receives a request's result as a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ResponseListener {
    void onFailure(Bundle bundle);

    void onSuccess(Bundle bundle);
}
