/*
 * Background thread that runs the importer's data import. Before the import it sets a temporary
 * shortcut flag in system preferences. Whether the import returns or throws, it clears that flag
 * and marks the combine update as completed. It then posts a CombineCompleteRunnable to the
 * importer's handler, so completion work runs on that handler's thread.
 */
package unnamed;

class CombineUpdateThread extends Thread {
	
	final SysMsgCombineImporter importer;
	
	final Callback callback;

	CombineUpdateThread(SysMsgCombineImporter importer, String name, Callback callback) {
		super(name);
		this.importer = importer;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			try {
		        ConfigManager.getInstance().getSystemPrefs().putBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", true);
				this.importer.importData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finally {
	        ConfigManager.getInstance().getSystemPrefs().putBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", false);
	        ConfigManager.getInstance().getSystemPrefs().putBoolean("QSMSCOMBINE_UPDATE_COMPLETED", true);
		}
		// This line is reached when importData returns or throws an Exception. Any other Throwable
		// leaves run after the finally block, so the completion runnable is never posted.
		this.importer.handler.post(new CombineCompleteRunnable(this));
	}
}
