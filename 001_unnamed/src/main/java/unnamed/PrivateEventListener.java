/*
 * Turns private events into handler messages for its manager. It filters each event by manager
 * type, by the kind of thread id, or by the current chat type. Before each send it removes queued
 * messages with the same code, so at most one of each stays pending. Several messages are also
 * delayed 50 ms, which merges bursts of events. The bundles are Object arrays, with the
 * conversation at index 0 and the set or property type at index 1.
 */
package unnamed;

import android.os.Message;

import java.util.Set;

class PrivateEventListener extends DigestRequestListener {
	final MsgConvManagerImpl manager;

	PrivateEventListener(MsgConvManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public void onRecvPrivateEvent(int eventCode, int param2, int chatType, Object bundle) {

		Set convs = null;
		boolean dumpLoad = false;

		switch (eventCode) {

			case 500201: // CONV_LIST_CHANGED

				// Only changes to the list currently shown are forwarded; the message carries
				// param2 as arg1 and the set from index 1.
				if (chatType == this.manager.chatType) {
					Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_CONVSET_CONV_LIST_CHANGED");
					Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_CONV_LIST_CHANGED");
					Object[] objects = (Object[])bundle;
					convs = (Set)objects[1];
					this.manager.handler.removeMessages(65281);

					Message msg = this.manager.handler.obtainMessage(65281, param2, 0, convs);
					this.manager.handler.sendMessage(msg);
				}
				break;

			case 500203: // EVTCODE_PRIVATE_CONV_MSG_LIST_CHANGED

				Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_CONV_MSG_LIST_CHANGED");
				Logger.d("test1", "9 mgr recv event  CONV_MSG_LIST_CHANGED");
				Object[] objects = (Object[])bundle;
				BackgroundQuery conv = (BackgroundQuery)objects[0];
				convs = (Set)objects[1];

				dumpLoad = false;
				// A type-7 manager takes contact and group threads, and a type-16 manager takes
				// channels. For example, a group thread on a type-16 manager makes the first test
				// true, and isChannel then gives false, so nothing is sent.
				if (((!conv.getThreadId().isContact()) && (!conv.getThreadId().isGroup())) || (this.manager.managerType != 7)) {
					dumpLoad = (conv.getThreadId().isChannel()) && (this.manager.managerType == 16);
				}
				else {
					dumpLoad = true;
				}

				if ( dumpLoad ) {

					Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_MSG_LIST_CHANGED");
					Logger.d("testMsg", "onRecvPrivateEvent MSG_LIST_CHANGED thread:", conv.getThreadId().getId());

					this.manager.handler.removeMessages(65280);
					Message msg = this.manager.handler.obtainMessage(65280, param2, 0, bundle);
					this.manager.handler.sendMessageDelayed(msg, 50);
				}
				break;

			case 500205:
				if (this.manager.managerType == 7) {

					Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_RELOAD_CACHE_THINGS_FOR_SYS_DB_CHANGED");

					// The caches are marked dirty before the message is queued, so the handler
					// sees the dirty state when it runs.
					manager.markSysConvSetDirty();

					this.manager.handler.removeMessages(65290);
					this.manager.handler.sendEmptyMessage(65290);
				}

				break;
			case 500206:
				if ( this.manager.managerType == 7) {

					Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_RELOAD_CACHE_THINGS_FOR_QXIN_ACTIVED_CHANGED");

					manager.markQxinConvSetDirty();

					this.manager.handler.removeMessages(65291);
					this.manager.handler.sendEmptyMessage(65291);
				}
				break;
			case 500207:
				if (this.manager.managerType == 16) {

					Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_RELOAD_CACHE_THINGS_FOR_PRIVATES_DB_CHANGED");

					manager.markPrivateConvSetDirty();

					this.manager.handler.removeMessages(65292);
					this.manager.handler.sendEmptyMessage(65292);
				}
				break;

			case 500208: // EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_DIGEST
				// Passes only when param2 equals this manager's type and is 7 or 16, so each
				// manager reacts only to its own digest.
				if ((7 == param2) && (param2 == this.manager.managerType)
						|| (16 == param2) && (param2 == this.manager.managerType)) {
					Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_DIGEST, arg1 = " + param2);

					if (this.manager.digestLoaded) {
					} else {
						this.manager.digestLoaded = true;
						Message msg = this.manager.handler.obtainMessage(65296, param2, 0, null);
						this.manager.handler.sendMessage(msg);
					}
					// A list request that was answered with 2 earlier is retried through message
					// 65293 after 50 ms.
					if ( this.manager.hasPendingRequest() ) {
						Logger.e("MsgConvManagerImpl","onRecvPrivateEvent|hasPendingRequest EVTCODE_PRIVATE_DATA_LOADER_GOT_CONV_DIGEST");

						this.manager.handler.removeMessages(65293);
						this.manager.handler.sendEmptyMessageDelayed(65293, 50);
					}
				}

				break;

			case 500212:

				Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED");

				Object[] obj = (Object[])bundle;
				BackgroundQuery changedConv = (BackgroundQuery)obj[0];
				Integer type = (Integer)obj[1];
				boolean saccepted = false;
				// Only property type 2 is considered, and only for thread kinds this manager owns;
				// the chat type goes in arg2 with the whole bundle.
				if ( type == 2 ) {

					if (  this.manager.managerType  == 7 ) {
						if ((changedConv.getThreadId().isContact() || changedConv.getThreadId().isGroup())) {
							Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED, mgr accepted");
							saccepted = true;
						}
					}
					if (  this.manager.managerType  == 16 ) {
						if ( changedConv.getThreadId().isChannel() ) {
							Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_BROADCAST_CONV_PROPERTIES_CHANGED, mgr accepted");
							saccepted = true;
						}
					}
				}
				if ( saccepted ) {
					this.manager.handler.removeMessages(65286);
					Message msg = this.manager.handler.obtainMessage(65286, 0, chatType, bundle);
					this.manager.handler.sendMessageDelayed(msg, 50);
				}

				break;

			// Unlike 500201, this one does not check the current chat type, and it is delayed 50
			// ms.
			case 500229:
				Logger.e("MsgConvManagerImpl", "onRecvPrivateEvent|EVTCODE_PRIVATE_CONVSET_CONV_LIST_CHANGED2");
				Logger.e("MsgConvManagerImpl", "PUBLISH: EVTCODE_CONV_LIST_CHANGED");
				Object[] convListArgs = (Object[])bundle;
				convs = (Set)convListArgs[1];

				this.manager.handler.removeMessages(65281);
				Message convListMsg = this.manager.handler.obtainMessage(65281, param2, 0, convs);
				this.manager.handler.sendMessageDelayed(convListMsg, 50);

				break;
		}
	}
}
