/*
 * Binds item views by position and type, and gives span sizes.
 */
package unnamed;

import android.view.View;

public interface ItemViewProvider {
    void bindView(View view, int position, int type);

    int getSpanSize(int position);
}
