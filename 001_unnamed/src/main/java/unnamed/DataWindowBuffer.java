/*
 * Collects objects and hands them to a DataWindowListener in batches. A batch goes out when
 * minCount items have built up or when timeWindowMs has passed since the window opened, whichever
 * comes first. addData appends under a lock and then either dispatches at once or posts a delayed
 * what-0 message to a TickHandler on its own HandlerThread. When that message fires, TickHandler
 * drains and dispatches on the worker thread. onDataReady can therefore run on the caller's thread
 * or on the worker thread, and dataItems is shared by both paths.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class DataWindowBuffer {
	private DataWindowListener listener;
	/**
	 * A value of zero or less makes every add dispatch at once, because isCountReached then stays
	 * true.
	 */
	private int minCount;
	/**
	 * A value of zero or less means no tick is ever posted, so items wait until minCount is
	 * reached.
	 */
	private int timeWindowMs;
	private ArrayList dataItems = new ArrayList();

	private Handler tickHandler;

	/**
	 * The defaults are 50 items or 400 ms. Each instance starts its own worker thread here.
	 */
	public DataWindowBuffer(DataWindowListener listener) {
		this.minCount = 50;
		this.timeWindowMs = 400;

		this.listener = listener;
		initWorker();
	}

	public int getMinCount() {
		return this.minCount;
	}

	public int getTimeWindowMs() {
		return this.timeWindowMs;
	}

	/**
	 * New values apply from the next add. A tick that is already pending keeps the delay it was
	 * posted with.
	 */
	public void setThresholds(int min, int timeMs) {
		this.minCount = min;
		this.timeWindowMs = timeMs;
	}

	private void initWorker() {
		HandlerThread handlerThread = new HandlerThread(
				"DataWindowPlot", 10);
		handlerThread.start();
		Looper workerLooper = handlerThread.getLooper();
		this.tickHandler = new TickHandler(this, workerLooper);
	}

	// items are delivered once enough are collected or when the time window ends
	public void addData(Object data) {
		Logger.e("DataWindowPlot", "addData");
		Logger.e("DataWindowPlot_All", "addData");

		// With the defaults, items 1 to 49 each call scheduleTick, and only the first one posts a
		// message. The 50th drains all 50 and dispatches them at once.
		addItem(data);
		if (isCountReached()) {
			ArrayList items = drainItems();
			Logger.e("DataWindowPlot", "addData checkCount handleData");

			Logger.e("DataWindowPlot_All", "addData checkCount handleData");

			dispatchData(items);
		}
		else
			scheduleTick();
	}

	private boolean hasTickPending() {
		// A pending what-0 message is the only marker that a time window is open.
		boolean exists = this.tickHandler.hasMessages(0);
		Logger.e("DataWindowPlot",
				"existTickTime", "exist", exists);

		Logger.e("DataWindowPlot_All",
				"existTickTime", "exist", exists);

		return exists;
	}

	private void scheduleTick() {
		Logger.e("DataWindowPlot", "checkStartTickTime");

		Logger.e("DataWindowPlot_All",
				"checkStartTickTime");

		if (!hasTickPending()) {
			Logger.e("DataWindowPlot",
					"checkStartTickTime, not exist");

			Logger.e("DataWindowPlot_All",
					"checkStartTickTime, not exist");

			if (this.timeWindowMs <= 0) {
				Logger.e("DataWindowPlot",
						"startTickTime", "mTimeLen <= 0");

				Logger.e("DataWindowPlot_All",
						"startTickTime", "mTimeLen <= 0");
			}
			else {
				Logger.e("DataWindowPlot",
						"checkStartTickTime, send");

				Logger.e("DataWindowPlot_All",
						"checkStartTickTime, send");

				synchronized (this.tickHandler) {
					// The delay counts from the first item of the window, not the latest, because
					// later adds find this message pending and post nothing.
					Message msg = this.tickHandler
							.obtainMessage(0);
					this.tickHandler.sendMessageDelayed(msg,
							this.timeWindowMs);
				}
			}
		}
	}

	private void cancelTick() {
		Logger.e("DataWindowPlot", "checkStopTickTime");

		Logger.e("DataWindowPlot_All",
				"checkStopTickTime");

		if (hasTickPending()) {
			Logger.e("DataWindowPlot",
					"checkStopTickTime, send");

			Logger.e("DataWindowPlot_All",
					"checkStopTickTime, send");

			synchronized (this.tickHandler) {
				// The tick is removed only when the buffer is empty. If another thread added items
				// after the drain, the tick stays so those items still get flushed.
				if (this.dataItems.size() <= 0)
					this.tickHandler.removeMessages(0);
			}
		}
	}

	private boolean isCountReached() {
		boolean isReached = true;

		if (this.minCount > 0) {
			Logger.e("DataWindowPlot",
					"checkCount", "getItemsSize()", getItemCount());

			Logger.e("DataWindowPlot_All",
					"checkCount", "getItemsSize()", getItemCount());

			isReached = getItemCount() >= this.minCount;

			Logger.e("DataWindowPlot", "checkCount", "ret",
					isReached);

			Logger.e("DataWindowPlot_All",
					"checkCount", "ret", isReached);
		}

		return isReached;
	}

	/**
	 * TickHandler calls this too, so it is package-private. cancelTick runs first so the window
	 * closes even when the batch is empty, and empty batches never reach the listener.
	 */
	void dispatchData(ArrayList data) {
		Logger.e("DataWindowPlot",
				"handleData mIDataWindowListner", "dataList.size()", data
						.size());

		Logger.e("DataWindowPlot_All",
				"handleData mIDataWindowListner", "dataList.size()", data
						.size());

		cancelTick();
		if (data.size() <= 0) {
			Logger.e("DataWindowPlot",
					"handleData mIDataWindowListner", "dataList.size() <= 0");

			Logger.e("DataWindowPlot_All",
					"handleData mIDataWindowListner",
					"dataList.size() <= 0");

		} else if (this.listener != null) {
			Logger.e("DataWindowPlot",
					"handleData mIDataWindowListner");

			Logger.e("DataWindowPlot_All",
					"handleData mIDataWindowListner");

			this.listener.onDataReady(data);
		}
	}

	private int getItemCount() {
		return this.dataItems.size();
	}

	private void addItem(Object item) {
		synchronized (this.dataItems) {
			this.dataItems.add(item);
		}
	}

	/**
	 * Copying and clearing happen inside one lock, so no item added between the copy and the clear
	 * is lost. The caller gets its own list.
	 */
	final ArrayList drainItems() {
		synchronized (this.dataItems) {
			ArrayList batch = (ArrayList) this.dataItems.clone();
			this.dataItems.clear();
			return batch;
		}
	}
}
