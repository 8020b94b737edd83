/*
 * Status-list callback for MessageRouteController: stores in routeMap each session whose user id
 * equals a current recipient's parsed contact id, refreshes the route, and sends message 200 to
 * the controller's handler when any session matched.
 */
package unnamed;

import java.util.List;

class RouteLoadListener implements ListCallback {
	final MessageRouteController owner;

	RouteLoadListener(MessageRouteController messageRouteController) {
		owner = messageRouteController;
	}

	@Override
	public void onListReady(List list) {
		// Set even when the list is null, which stops updateRoute from writing built statuses into
		// the map.
		owner.loaded = true;
		if (list != null) {
			try {
				List<String> numbers = owner.composeView.getRecipientNumbers();
				
				boolean hasNew = false;

				List<IdSession> sessions = list;
				for (IdSession ip : sessions) {
					long ipUid = ip.getUserId().getIdAsLong();
					
					long lAddr = 0;
					for (String to : numbers) {
						lAddr = PhoneFormatter.parseContactId(to);
						
						if(lAddr == ipUid ){

							hasNew = true;
							owner.routeMap.put(ipUid, ip);
							
						}

					}

				}
				owner.refreshRouteMode();
				if (hasNew && owner.handler!= null) {
					owner.handler.sendEmptyMessage(200);
				}
				

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
