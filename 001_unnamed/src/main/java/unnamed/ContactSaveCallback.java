/*
 * When the contact saver reports back, posts message 3 to the edit dialog's handler.
 */
package unnamed;

class ContactSaveCallback implements ReportListener {
	final SaveContactClickListener listener;

	ContactSaveCallback(SaveContactClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(Object obj) {
		listener.uiHandler.sendEmptyMessage(3);
	}
}
