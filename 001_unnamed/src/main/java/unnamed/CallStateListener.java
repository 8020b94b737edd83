/*
 * Turns each call-state count from CompositeStore into a widget broadcast carrying the count as
 * EXTRA_UNREAD_COUNT, sent through the owning AppDataObserver's context; registerListeners
 * registers it.
 */
package unnamed;

import android.content.Intent;

class CallStateListener implements CallStateCallback {
	final AppDataObserver owner;

	CallStateListener(AppDataObserver observer) {
		this.owner = observer;
	}

	@Override
	public void onCallStateChanged(int newCount) {
		Logger.debug("callLogEngine", new Object[] {
				"onCallStateChange|newCount", Integer.valueOf(newCount) });
		Intent intent = new Intent();
		intent.setAction("com.tencent.action.PHONEBOOK_WIDGET_CALLUNREAD");
		intent.putExtra("EXTRA_UNREAD_COUNT", newCount);
		this.owner.context.sendBroadcast(intent);
	}
}
