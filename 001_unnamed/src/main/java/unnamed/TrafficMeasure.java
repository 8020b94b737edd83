/*
 * Accumulates per-mode traffic between start and stop and renders it as a text report. recordIn
 * and recordOut add bytes and one count to the TrafficEntry for the mode key, creating the entry
 * on demand. Each record is also passed to an optional CmdTrafficMeasure listener, which keeps its
 * own entries keyed by command code. buildReport sums the entries into Tcp and Htp totals and
 * lists the per-mode rows largest first, then appends the listener's per-command ranking. start
 * clears the stats and stamps the time and session, and stop stamps the end time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public class TrafficMeasure
{

	/**
	 * CmdTrafficMeasure extends this class. ProtocolMeasure.getMeasure gives it no listener of its
	 * own, so forwarding stops after one level.
	 */
	private CmdTrafficMeasure listener;
	/**
	 * Guards the modeStats map itself. sendLock and recvLock serialize changes to entry fields for
	 * outbound and inbound records respectively.
	 */
	private Object dataLock;
	private Object sendLock;
	private Object recvLock;
	/**
	 * Stays 0 until the first start, which is what hasStarted tests.
	 */
	private long startTime;
	/**
	 * 0 while running or before any stop. The report then uses the current time as its end.
	 */
	private long stopTime;
	private boolean running;
	private String sessionInfo;
	private HashMap modeStats;
	
	public TrafficMeasure()
	{
		dataLock = new Object();
		sendLock = new Object();
		recvLock = new Object();
		startTime = 0L;
		stopTime = 0L;
		running = false;
		sessionInfo = "";
		modeStats = new HashMap();
	}

	public void setListener(CmdTrafficMeasure listener)
	{
		this.listener = listener;
	}

	public boolean isRunning()
	{
		return running;
	}

	public boolean hasStarted()
	{
		return 0L != startTime;
	}

	/**
	 * Looks up QXinManager on each call and reads its profile, producing "uuid:<uuid>|id:<id>".
	 */
	private String buildSessionInfo()
	{
		QXinManager qxinmanager = (QXinManager)ServiceLocator.getService("QXinManager");
		return (new StringBuilder()).append("uuid:").append(qxinmanager.getProfile().getUserUuid()).append("|id:").append(qxinmanager.getProfile().getUserIdString()).toString();
	}

	/**
	 * Sorts the entries largest first and appends each non-null row followed by a newline. It sums
	 * bytes per type into the four holders, any of which may be null. flag and the measure are
	 * passed to TrafficEntry.formatRow to choose the row layout.
	 */
	protected String collectStats(AtomicLong htpOut, AtomicLong htpIn, AtomicLong tcpOut, AtomicLong tcpIn, 
			boolean flag, CmdTrafficMeasure cmdtrafficmeasure)
	{
		Collection collection;
		ArrayList arraylist;
		synchronized(dataLock)
		{
			// The values view is live, so it is copied into the list while the lock is held.
			collection = modeStats.values();
			arraylist = new ArrayList(collection);
		}
		// Sorts ascending by combined bytes, then reverses. For example, totals 50, 300 and 120
		// come out as 300, 120 and 50.
		Collections.sort(arraylist);
		Collections.reverse(arraylist);
		StringBuilder stringbuilder = new StringBuilder();
		long tcpOutSum = 0L;
		long htpInSum = 0L;
		long htpOutSum = 0L;
		long tcpInSum = 0L;
		for(Iterator iterator = arraylist.iterator();iterator.hasNext();)
		{
			TrafficEntry trafficentry = (TrafficEntry)iterator.next();
			if(trafficentry != null)
			{
				String row = trafficentry.formatRow(flag, cmdtrafficmeasure);
				if(row != null)
				{
					stringbuilder.append(row);
					stringbuilder.append("\n");
					// Only entries typed "Htp" or "Tcp" add to the totals; entries of other types
					// still print a row.
					if(trafficentry.modeName != null)
					{
						if("Htp".equals(trafficentry.type))
						{
							htpOutSum += trafficentry.bytesOut;
							htpInSum += trafficentry.bytesIn;
						}
						if("Tcp".equals(trafficentry.type))
						{
							tcpOutSum += trafficentry.bytesOut;
							tcpInSum += trafficentry.bytesIn;
						}
					}
				}
			}
		}

		// The AtomicLongs serve only as holders for the four sums passed back to the caller.
		if(htpOut != null)
			htpOut.set(htpOutSum);
		
		if(htpIn != null)
			htpIn.set(htpInSum);
		
		if(tcpOut != null)
			tcpOut.set(tcpOutSum);
		
		if(tcpIn != null)
			tcpIn.set(tcpInSum);
		
		return stringbuilder.toString();
	}

	public String buildReport()
	{
		AtomicLong htpOut = new AtomicLong();
		AtomicLong htpIn = new AtomicLong();
		AtomicLong tcpOut = new AtomicLong();
		AtomicLong tcpIn = new AtomicLong();
		// false selects the mode layout: type, total, sent, received and the mode suffix. The Tcp
		// and Htp holders are filled here.
		String s = collectStats(htpOut, htpIn, tcpOut, tcpIn, false, listener);
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append(sessionInfo);
		stringbuilder.append("\n");
		stringbuilder.append("\u65f6\u95f4\uFF1A");
		stringbuilder.append(DateUtil.formatMillis(startTime, "yyyy-MM-dd kk:mm:ss"));
		stringbuilder.append("-");
		// An end time of 0 means the measure is still running or was never stopped, so the current
		// time is shown.
		stringbuilder.append(DateUtil.formatMillis(0L != stopTime ? stopTime : System.currentTimeMillis(), "yyyy-MM-dd kk:mm:ss"));
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append("\u7c7b\u578b\t\u603b\u5171\t\u53d1\u9001\t\u63a5\u6536\t\u6a21\u5757");
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append("Tcp");
		stringbuilder.append("\t");
		// Example: tcpOut 400 and tcpIn 600 print as 1000, 400 and 600.
		stringbuilder.append(tcpOut.get() + tcpIn.get());
		stringbuilder.append("\t");
		stringbuilder.append(tcpOut.get());
		stringbuilder.append("\t");
		stringbuilder.append(tcpIn.get());
		stringbuilder.append("\t");
		stringbuilder.append("all");
		stringbuilder.append("\n");
		stringbuilder.append("Htp");
		stringbuilder.append("\t");
		stringbuilder.append(htpOut.get() + htpIn.get());
		stringbuilder.append("\t");
		stringbuilder.append(htpOut.get());
		stringbuilder.append("\t");
		stringbuilder.append(htpIn.get());
		stringbuilder.append("\t");
		stringbuilder.append("all");
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append(s);
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append("Qxin_new\u534f\u8bae\u6392\u884c\u5206\u6790:");
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append("\u7c7b\u578b\t\u6b21\u6570\t\u5927\u5c0f\t\u534f\u8bae\u53f7\t\u63cf\u8ff0");
		stringbuilder.append("\n");
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");
		stringbuilder.append(getModeReport());
		stringbuilder.append("----------------------------------");
		stringbuilder.append("\n");

		return stringbuilder.toString();
	}

	public String getModeReport()
	{
		
		// The listener formats its own entries in the command layout and no totals are collected.
		// Without a listener, this section is empty.
		return listener != null ? listener.collectStats(null, null, null, null, true, listener) : "";
	}

	/**
	 * A start while already running does nothing. A new start discards earlier stats and resets
	 * stopTime to 0.
	 */
	public synchronized void start()
	{
		Logger.e("MeasureFlow", "start()");
		if(!running)
		{
			Logger.enableTags(new String[] {"Protocol_All", "QxinNetwork", "MeasureFlow"});
			clearStats();
			startTime = System.currentTimeMillis();
			stopTime = 0L;
			sessionInfo = buildSessionInfo();
			// The listener is started before running is set, so it is ready before ProtocolMeasure
			// begins recording.
			if(listener != null)
				listener.start();
			
			running = true;
		}
		
	}

	/**
	 * Stats are kept after a stop, so the report can still be built from them.
	 */
	public synchronized void stop()
	{
		
		Logger.e("MeasureFlow", "stop()");
		if(running)
		{
			stopTime = System.currentTimeMillis();
			if(listener != null)
				listener.stop();
			
			running = false;
		}
		
	}

	/**
	 * Nothing here checks running; ProtocolMeasure checks isRunning before calling. In a
	 * CmdTrafficMeasure, the override filters by mode and re-enters here with the code as the key.
	 */
	public void recordIn(String modeDes, int cmdCode, String type, long size)
	{
		
		Logger.e("MeasureFlow", "onIn()", "modeDes", modeDes, "type", type, "size", Long.valueOf(size));
		synchronized(recvLock)
		{
			TrafficEntry trafficentry = getOrCreateStat(modeDes);
			if(trafficentry != null)
			{
				trafficentry.bytesIn += size;
				// The entry's type is overwritten by each record, so it reflects the latest one.
				trafficentry.type = type;
				trafficentry.count++;
				if(listener != null)
					listener.recordIn(modeDes, cmdCode, type, size);
				
			}
		}
	}

	/**
	 * Mirrors recordIn for outbound bytes, under sendLock.
	 */
	public void recordOut(String modeDes, int cmdCode, String type, long size)
	{
		
		Logger.e("MeasureFlow", "onOut()", "modeDes", modeDes, "type", type, "size", Long.valueOf(size));
		synchronized(sendLock)
		{
			TrafficEntry trafficentry = getOrCreateStat(modeDes);
			if(trafficentry != null)
			{
				trafficentry.bytesOut += size;
				trafficentry.type = type;
				trafficentry.count++;
				if(listener != null)
					listener.recordOut(modeDes, cmdCode, type, size);
				
			}
		}
	}

	/**
	 * Returns the existing entry for the key or inserts a zeroed one. A null key is stored like
	 * any other, because HashMap allows it.
	 */
	private TrafficEntry getOrCreateStat(String modeDes)
	{
		synchronized(dataLock)
		{
			TrafficEntry trafficentry = (TrafficEntry)modeStats.get(modeDes);
			if(trafficentry == null)
			{
				trafficentry = new TrafficEntry();
				trafficentry.modeName = modeDes;
				trafficentry.bytesIn = 0L;
				trafficentry.bytesOut = 0L;
				modeStats.put(modeDes, trafficentry);
			}
			return trafficentry;
		}
	}

	private void clearStats()
	{
		synchronized(dataLock)
		{
			modeStats.clear();
		}
	}
}
