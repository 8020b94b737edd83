/*
 * Runs on the main looper when the update request could not be sent, and reports result code -1
 * under the update-request id on topic_network_event.
 */
package unnamed;

class NetworkErrorNotifier implements Runnable {
	final UpdateInfoRequest requester;

	NetworkErrorNotifier(UpdateInfoRequest requester) {
		this.requester = requester;
	}

	@Override
	public void run() {
		EventCenter eventCenter = (EventCenter) ServiceLocator
				.getService("EventCenter");
		eventCenter.post("topic_network_event",
				CmdIds.getUpdateInfoReqId, -1, 0, null);
	}
}
