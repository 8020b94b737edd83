package com.tencent.tpf.event;

import unnamed.ComponentContext;
import unnamed.EventCenter;
import unnamed.TrackerListener;

public class EventCenterActivator implements TrackerListener {
	private EventCenter eventCenter;

	@Override
	public void onAttached(ComponentContext context) {
		this.eventCenter = new EventCenter();
		this.eventCenter.start();
		context.registerComponent("EventCenter", this.eventCenter);
	}

	@Override
	public void onDetached(ComponentContext context) {
		context.unregisterComponent("EventCenter");
		this.eventCenter.clearListeners();
	}

}
