package unnamed;

class DialogResultCallback implements ToggleCallback {

    final MessageSendController controller;

    final String text;

    DialogResultCallback(MessageSendController messagesendcontroller, String s) {
        controller = messagesendcontroller;
        text = s;
    }

    @Override
    public void onToggle(int i, boolean flag) {
        // A checked box stops this dialog from being shown again.
        if (flag) {
            ConfigManager.getInstance().getConfig().putBoolean("need_to_show_mobile_data_ctrl_dialog", false);
        }
        // -1 is the positive-button value; the text is inserted whichever button was pressed.
        if (i == -1) {
            MmsMessageUtils.enableMobileData(controller.context);
        }
        controller.insertText(-1, text);
    }
}
