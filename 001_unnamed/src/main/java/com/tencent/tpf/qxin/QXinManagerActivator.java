package com.tencent.tpf.qxin;

import unnamed.ComponentContext;
import unnamed.QXinManager;
import unnamed.TrackerListener;

public final class QXinManagerActivator implements TrackerListener {

	private QXinManager qxinManager;

	@Override
	public void onAttached(ComponentContext context) {
		qxinManager = new QXinManager();
		qxinManager.init();

		// 将qxinManager以QXinManager为key添加到component container中
		context.registerComponent("QXinManager", qxinManager);
	}

	@Override
	public void onDetached(ComponentContext context) {
		qxinManager.stop();

		// 释放component
		context.unregisterComponent("QXinManager");
	}

}
