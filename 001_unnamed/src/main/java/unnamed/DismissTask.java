/*
 * Unregisters the owner ActivityProgressTask from its activity, then dismisses its dialog only
 * while the dialog still has a window.
 */
package unnamed;

class DismissTask implements Runnable {
    final ActivityProgressTask owner;
    DismissTask(ActivityProgressTask t) {
    	owner = t;
    }

	@Override
	public void run() {
        owner.activity.removeListener(owner);
        
        if (owner.dialog.getWindow() != null) {
        	owner.dialog.dismiss();
        }
    }
}
