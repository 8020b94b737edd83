/*
 * Keeps one shared list dialog and its adapter in static fields and reuses them across show calls
 * unless a rebuild is asked for. Each show replaces the items and the long click listener.
 * Dismissing clears both fields, so the next show builds fresh ones.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;

import java.util.List;

public final class ListDialogManager {
    private static CustomAlertDialog dialog;
    private static ContactListAdapter adapter;

    /**
     * Dismisses any current dialog before building a new one, so this class never holds two at
     * once.
     */
    private static CustomAlertDialog createDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dismissDialog();
        return new CustomAlertDialog(context, cancelable, cancelListener);
    }

    public static void dismissDialog() {
        if(dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the dialog is no longer attached to a window
            } finally {
                // The finally block clears both fields even when dismiss throws.
                dialog = null;
                adapter = null;
            }
        }

    }

    public static void show(Context context, boolean recreate, String title, List items, AdapterView.OnItemLongClickListener longClickListener) {
        if(recreate) {
            dismissDialog();
        }

        // Both fields are set or null together, since creation and dismissal handle them as a
        // pair.
        boolean created = dialog == null;
        if(created) {
            dialog = createDialog(context, true, null);
            adapter = new ContactListAdapter(context, null);
        }

        dialog.setTitle(title);
        dialog.setNegativeButton(2131166267, null);
        adapter.setItems(items);
        // A new dialog gets the adapter attached; a reused one only refreshes it and swaps the
        // long click listener.
        if(created) {
            dialog.setAdapter(adapter, null, longClickListener);
        } else {
            dialog.notifyAdapterChanged();
            dialog.setOnItemLongClickListener(longClickListener);
        }

        dialog.show();
    }
}
