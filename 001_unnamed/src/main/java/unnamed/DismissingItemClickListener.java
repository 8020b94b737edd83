/*
 * Item-click listener that calls dismiss on the dialog and then forwards the same click arguments
 * to the wrapped listener; CustomAlertDialog.setItems installs it for array items.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class DismissingItemClickListener implements AdapterView.OnItemClickListener {
    final CustomAlertDialog dialog;

    final AdapterView.OnItemClickListener listener;

    DismissingItemClickListener(CustomAlertDialog dialog, AdapterView.OnItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.dismiss();
        this.listener.onItemClick(parent, view, position, id);
    }
}
