/*
 * Item-click listener that dismisses the dialog and then forwards the click unchanged to the
 * wrapped listener; CustomAlertDialog.setItems installs it for List items.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class DismissingItemClickListenerAlt implements AdapterView.OnItemClickListener {
    final CustomAlertDialog dialog;

    final AdapterView.OnItemClickListener listener;

    DismissingItemClickListenerAlt(CustomAlertDialog dialog, AdapterView.OnItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.dismiss();
        this.listener.onItemClick(parent, view, position, id);
    }
}
