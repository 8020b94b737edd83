/*
 * Receives a loaded data list and passes it to the owner's broadcastMessageList only when it is
 * non-null and non-empty. A null or empty list is just logged and not forwarded.
 */
package unnamed;

import java.util.ArrayList;

class DataWindowLoadListener extends Object implements DataWindowListener {
	final MicroMsgEngine owner;

	DataWindowLoadListener(MicroMsgEngine owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onDataReady(ArrayList dataList) {
		if (null == dataList) {
			Logger.e("DataWindowPlot_All",
					"initDataWindowPlot handleData null == dataList");
		} else if (dataList.size() <= 0) {
			Logger.e("DataWindowPlot_All",
					"initDataWindowPlot handleData dataList.size() <= 0");
		} else {
			Logger.e("DataWindowPlot_All",
					"initDataWindowPlot handleData",
					"dataList.size()", dataList.size());
			owner.broadcastMessageList(dataList);
		}
	}
}
