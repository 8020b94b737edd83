/*
 * Shows a progress dialog built from two resource strings on the importer's context. The importer
 * posts it to its handler before starting the import thread.
 */
package unnamed;

class ShowCombineTipRunnable implements Runnable {
	
	final SysMsgCombineImporter owner;

	ShowCombineTipRunnable(SysMsgCombineImporter owner) {
		this.owner = owner;
	}
	
    @Override
    public void run() {
    	String a = this.owner.context.getString(2131167128);
    	String b = this.owner.context.getString(2131167129);
        DialogUtil.showProgressDialog(this.owner.context, a, b, -1, -1, null);
    }
}
