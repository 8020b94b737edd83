/*
 * Waits 15 seconds, or less if interrupted, then reports the friend check result if the manager's
 * callback is still set.
 */
package unnamed;

class TimeoutCheckThread extends Thread
{

	final FriendCheckManager manager;

	TimeoutCheckThread(FriendCheckManager manager, String action)
	{
		super(action);
		this.manager = manager;
	}

	@Override
	public void run()
	{
		try
		{
			// 超时的millis数
			int mSleepTime = 15 * 1000;

			Thread.sleep(mSleepTime);
		}
		catch (InterruptedException e)
		{
		}

		// 如果已经收到所有而没中断，不做处理直接返回
		if (manager.callback != null)
		{
			// Any received packet counts as success; nothing received while packets were expected
			// is a network problem; no packets expected is success.
			if (manager.receivedCount > 0)
			{
				manager.callback.onCheckResult(ExchangeResult.SUCCEED, manager.successCount);
			}
			else if (manager.totalPacketCount > 0)
			{
				manager.callback.onCheckResult(ExchangeResult.NETWORK_PROBLEM, manager.successCount);
			}
			else
			{
				manager.callback.onCheckResult(ExchangeResult.SUCCEED, manager.successCount);
			}
		}

		// Runs on every path, including after onPacket has already finished the check and
		// interrupted this thread.
		manager.running = false;
	}
}
