/*
 * Reports the server's result code for the update request on topic_network_event from the main
 * thread. UpdateManager.onEvent treats 0 as success and any other code as failure.
 */
package unnamed;

class NetworkResultNotifier implements Runnable {
	final UpdateInfoRequest requester;
	final int resultCode;

	NetworkResultNotifier(UpdateInfoRequest requester, int resultCode) {
		this.requester = requester;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		EventCenter eventCenter = (EventCenter) ServiceLocator
				.getService("EventCenter");
		eventCenter.post("topic_network_event",
				CmdIds.getUpdateInfoReqId, resultCode, 0,
				null);
	}
}
