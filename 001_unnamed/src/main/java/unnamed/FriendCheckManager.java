/*
 * Tracks one server-side friend check of uploaded contacts. startCheck clears all state, including
 * the callback, so the caller then sets the callback, expected total and request id and starts the
 * timeout. onPacket collects replies and fires the callback once the count reaches the total. If
 * the callback is still set after 15 seconds, TimeoutCheckThread reports whatever arrived.
 * Separately, saveContacts stores a contact map that diffContacts later compares against a new
 * number list.
 */
package unnamed;

import com.tencent.qqphonebook.component.qxin.model.ContactSable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class FriendCheckManager
{

	private static FriendCheckManager instance = null;
	private static Object lock = new Object();

	// 当前是否有联系人导入正在进行
	boolean running = false;
	// 有手机上传本地通讯录给服务器后，返回的可添加的好友个数
	int successCount = 0;

	// 服务器端已经回包的数量
	int receivedCount = 0;
	// 服务器端总共回包的数量
	int totalPacketCount = 0;
	private ArrayList pendingContacts;

	private int requestId = -1;

	CheckResultListener callback = null;

	private Thread timeoutThread;

	private final int timeoutMillis = 15 * 1000;

	private FriendCheckManager()
	{

	}

	/**
	 * Double-checked lazy singleton; the fast path reads instance without taking the lock.
	 */
	public static FriendCheckManager getInstance()
	{
		if (instance != null)
		{
			return instance;
		}

		synchronized (lock)
		{
			if (instance == null)
			{
				instance = new FriendCheckManager();
			}
		}

		return instance;
	}

	public boolean isRunning()
	{
		return running;
	}

	public int getSuccessCount()
	{
		return successCount;
	}

	public void startCheck()
	{
		reset();
		running = true;
	}

	public void setRequestId(int requestId)
	{
		this.requestId = requestId;
	}

	public int getRequestId()
	{
		return requestId;
	}

	public void setCallback(CheckResultListener callback)
	{
		this.callback = callback;
	}

	public void setTotalPacketCount(int totalPacketCount)
	{
		this.totalPacketCount = totalPacketCount;
	}

	/**
	* 异步启动TimeOut的监听器
	* <p>
	* 监听上传本地通讯录给服务器后，读取服务器端返回结果是否超时
	*/
	public void startTimeoutCheck()
	{
		// 启动一个timeout线程
		timeoutThread = new TimeoutCheckThread(this, "asyncStartOverTimeCheck");
		timeoutThread.setDaemon(false);
		timeoutThread.start();
	}

	/**
	 * Also clears the callback, so setCallback must follow startCheck.
	 */
	public void reset()
	{
		running = false;
		successCount = 0;
		receivedCount = 0;
		totalPacketCount = 0;
		callback = null;
		pendingContacts = new ArrayList();
		requestId = -1;
	}

	/**
	 * Null or empty input, and a list not yet created, are ignored.
	 */
	public void addContacts(ArrayList contacts)
	{
		if (pendingContacts == null || contacts == null || contacts.size() == 0)
		{
			return;
		}

		synchronized (pendingContacts)
		{
			pendingContacts.addAll(contacts);
		}
	}

	public ArrayList getPendingContacts()
	{
		return pendingContacts;
	}

	public boolean isComplete()
	{
		// Returns true once every expected packet has arrived.
		return receivedCount >= totalPacketCount;
	}

	/**
	 * Packets for another request are dropped only when a positive id was set; after reset the id
	 * is -1, so every packet counts. Both counters grow by the packet's contact count. With
	 * totalPacketCount still 0, the first non-null packet completes the check.
	 */
	public synchronized void onPacket(int requestId, ArrayList contacts)
	{
		if (this.requestId > 0 && requestId != this.requestId)
		{
			return;
		}

		if (contacts == null)
		{
			return;
		}

		int count = contacts == null ? 0 : contacts.size();

		addContacts(contacts);
		receivedCount += contacts.size();
		successCount += count;

		boolean complete = receivedCount >= totalPacketCount;

		if (complete)
		{
			// The callback is cleared after it fires, so neither a later packet nor the timeout
			// thread calls it again; the interrupt wakes the timeout thread early.
			if (callback != null)
			{
				callback.onCheckResult(ExchangeResult.SUCCEED, successCount);
				callback = null;
			}

			running = false;
			if (timeoutThread != null && timeoutThread.isAlive())
			{
				timeoutThread.interrupt();
			}
		}

		Logger.d("MicroMsg", "MMCheckFriendManager, mPacketCount: " + receivedCount + ", mTotalPacketCount:"
				+ totalPacketCount);
	}

	/**
	 * Expects Long entries. Each number found in the loaded map is removed from it; numbers not
	 * saved go to matchedContacts, and the saved ones left over go to unMatchedContacts. Saved {1,
	 * 2} and [2, 3] give [3] and [1]; a repeated 2 lands in matchedContacts the second time
	 * because its entry is gone. If nothing loads, neither reference is set.
	 */
	public void diffContacts(ArrayList contacts, AtomicReference matchedContacts, AtomicReference unMatchedContacts)
	{
		HashMap savedX = loadContacts();
		if (savedX == null)
		{
			return;
		}

		ArrayList matchContactsX = new ArrayList();

		int count = contacts.size();
		long number = 0;
		for (int i = 0; i < count; i++)
		{
			number = ((Long) contacts.get(i)).longValue();
			if (savedX.containsKey(number))
			{
				savedX.remove(number);
			}
			else
			{
				matchContactsX.add(number);
			}
		}

		if (matchedContacts != null)
		{
			matchedContacts.set(matchContactsX);
		}

		ArrayList unmatched = new ArrayList();

		if (unMatchedContacts != null)
		{
			unmatched.addAll(savedX.values());
			unMatchedContacts.set(unmatched);
		}
	}

	/**
	 * Stores each contact as both key and value so numbers can be looked up; a write failure is
	 * only logged.
	 */
	@SuppressWarnings("unchecked")
	public void saveContacts(ArrayList contacts)
	{
		HashMap map = new HashMap();

		int count = contacts.size();
		for (int i = 0; i < count; i++)
		{
			map.put(contacts.get(i), contacts.get(i));
		}

		ContactSable sable = new ContactSable();
		sable.setContacts(map);

		try
		{
			ObjectFileStore.saveObject(PathUtil.getDataDir() + "matchContacts.obj", sable);
		}
		catch (IOException e)
		{
			e.printStackTrace();

			Logger.d("MicroMsg", "MMCheckFriendManager, saveContacts: failed");
		}
	}

	/**
	 * Returns null when the file is missing or cannot be read.
	 */
	@SuppressWarnings("unchecked")
	private HashMap loadContacts()
	{
		HashMap map = null;

		String file = PathUtil.getDataDir() + "matchContacts.loaded";

		if (FileUtil.fileExists(file))
		{
			try
			{
				Object loaded = ObjectFileStore.loadObject(file);
				if (loaded != null)
				{
					ContactSable sable = (ContactSable) loaded;
					map = sable.getContacts();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				Logger.d("MicroMsg", "MMCheckFriendManager, loadContacts: failed");
				map = null;
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				Logger.d("MicroMsg", "MMCheckFriendManager, loadContacts: failed - Exception");
				map = null;
			}
		}

		return map;
	}
}
