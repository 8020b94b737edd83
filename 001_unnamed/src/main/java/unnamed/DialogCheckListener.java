/*
 * Forwards each validity change from a text callback to the dialog, enabling or disabling its
 * button identified by -1.
 */
package unnamed;

final class DialogCheckListener implements TextChangedCallback{
    final CustomAlertDialog dialog;
    DialogCheckListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onValidityChanged(boolean valid) {
        this.dialog.setButtonEnabled(valid,-1);
    }
}
