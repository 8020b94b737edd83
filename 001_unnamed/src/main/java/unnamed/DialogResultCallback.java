/*
 * Reacts to a dialog toggle: a checked box stores false under
 * need_to_show_mobile_data_ctrl_dialog, and button -1 (DialogInterface.BUTTON_POSITIVE) enables
 * mobile data through MmsMessageUtils. In every case the text then goes to the controller's
 * insertText with slot -1.
 */
package unnamed;

class DialogResultCallback implements ToggleCallback {

    final MessageSendController controller;

    final String text;

    DialogResultCallback(MessageSendController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onToggle(int which, boolean checked) {
        if (checked) {
            ConfigManager.getInstance().getConfig().putBoolean("need_to_show_mobile_data_ctrl_dialog", false);
        }
        if (which == -1) {
            MmsMessageUtils.enableMobileData(controller.context);
        }
        controller.insertText(-1, text);
    }
}
