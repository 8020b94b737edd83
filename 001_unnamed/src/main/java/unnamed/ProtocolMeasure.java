package unnamed;

import java.util.HashMap;

/**
 * Wraps a NetworkSender: it logs each packet, feeds byte counts to the TrafficMeasure, then
 * forwards the call unchanged to the listener.
 */
public class ProtocolMeasure
	implements NetworkSender
{

	private NetworkSender listener;
	private TrafficMeasure measure;
	private final boolean enabled = true;
	private HashMap unusedMap;
	private volatile long receivedBytes;
	private volatile long sentBytes;

	public ProtocolMeasure()
	{
		receivedBytes = 0L;
		sentBytes = 0L;
		unusedMap = new HashMap();
	}

	public static ProtocolMeasure getInstance()
	{
		return ProtocolMeasureHolder.instance;
	}

	public void setListener(NetworkSender networksender)
	{
		listener = networksender;
	}

	/**
	 * Created lazily with a CmdTrafficMeasure as its listener. Until this is first called, packets
	 * are not recorded. There is no locking here.
	 */
	public TrafficMeasure getMeasure()
	{
		if(measure == null)
		{
			measure = new TrafficMeasure();
			CmdTrafficMeasure cmdtrafficmeasure = new CmdTrafficMeasure();
			measure.setListener(cmdtrafficmeasure);
		}
		return measure;
	}

	private String getCmdName(int i, String s)
	{
		return null;
	}

	@Override
	public void sendPayload(int i, byte abyte0[], int j, String s)
	{
		if(abyte0 == null)
			return;
		
		long l = abyte0.length;
		// A zero channel value is logged as "Htp" and any other value as "Tcp"; recordIn and
		// recordOut use the same mapping.
		if(j == 0)
			Logger.e("Protocol_All", "receiveBeforeParse", getCmdName(i, s), "cmdCode", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Htp", "mode", s != null ? s : "unknow");
		else
			Logger.e("Protocol_All", "receiveBeforeParse", getCmdName(i, s), "cmdCode", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Tcp", "mode", s != null ? s : "unknow");

		if(listener != null)
			listener.sendPayload(i, abyte0, j, s);
	}

	@Override
	public void sendPacket(int i, int j, byte abyte0[], int k, String s)
	{
		if(abyte0 == null)
			return;
		
		long l = abyte0.length;
		if(k == 0)
			Logger.e("Protocol_All", "receiveAfterParse", getCmdName(j, s), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Htp", "mode", s != null ? s : "unknow");
		else
			Logger.e("Protocol_All", "receiveAfterParse", getCmdName(j, s), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Tcp", "mode", s != null ? s : "unknow");

		// Counted whether or not a measure is running. The += on a volatile field is not atomic,
		// so concurrent updates can be lost.
		receivedBytes += l;
		if(measure != null && measure.isRunning())
			measure.recordIn(s, j, k != 0 ? "Tcp" : "Htp", l);
		
		if(listener != null)
			listener.sendPacket(i, j, abyte0, k, s);
		
	}

	@Override
	public void sendReliable(boolean flag, int i, int j, byte abyte0[], int k, String s)
	{
		// A null payload is still forwarded but is not logged or counted.
		if(abyte0 == null)
		{
			if(listener != null)
				listener.sendReliable(flag, i, j, abyte0, k, s);
			
			return;
		}
		long l = abyte0.length;
		if(k == 0)
			Logger.e("Protocol_All", "sendBefore", getCmdName(j, s), "succ", Boolean.valueOf(flag), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Htp", "mode", s != null ? s : "unknow");
		else
			Logger.e("Protocol_All", "sendBefore", getCmdName(j, s), "succ", Boolean.valueOf(flag), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Tcp", "mode", s != null ? s : "unknow");

		if(listener != null)
			listener.sendReliable(flag, i, j, abyte0, k, s);
		
	}

	@Override
	public void sendUnreliable(boolean flag, int i, int j, byte abyte0[], int k, String s)
	{
		if(abyte0 == null)
		{
			if(listener != null)
				listener.sendUnreliable(flag, i, j, abyte0, k, s);
			return;
		}
		long l = abyte0.length;
		if(k == 0)
			Logger.e("Protocol_All", "sendAfter", getCmdName(j, s), "succ", Boolean.valueOf(flag), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Htp", "mode", s != null ? s : "unknow");
		else
			Logger.e("Protocol_All", "sendAfter", getCmdName(j, s), "succ", Boolean.valueOf(flag), "cmdCode", Integer.valueOf(j), "seqNo", Integer.valueOf(i), "length", Long.valueOf(l), "type", "Tcp", "mode", s != null ? s : "unknow");

		// Only sendUnreliable adds to sentBytes and recordOut; sendReliable only logs.
		sentBytes += l;
		if(measure != null && measure.isRunning())
			measure.recordOut(s, j, k != 0 ? "Tcp" : "Htp", l);

		if(listener != null)
			listener.sendUnreliable(flag, i, j, abyte0, k, s);
		
	}

	@Override
	public int getType()
	{
		return 2;
	}
}
