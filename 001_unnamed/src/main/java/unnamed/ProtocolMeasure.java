/*
 * Sits between the network layer and a downstream NetworkSender. It logs every call under the
 * "Protocol_All" tag and forwards it to listener when one is set. Received packets with data add
 * to receivedBytes, and packets with data passed to sendUnreliable add to sentBytes. If a measure
 * exists and is running, these are also recorded into TrafficMeasure as inbound or outbound
 * traffic. The measure is built only by getMeasure, so nothing is recorded until that call and a
 * later start. The shared instance comes from ProtocolMeasureHolder.
 */
package unnamed;

import java.util.HashMap;

public class ProtocolMeasure
	implements NetworkSender
{

	/**
	 * Downstream sender. When it is null, calls are only logged and counted.
	 */
	private NetworkSender listener;
	private TrafficMeasure measure;
	private final boolean enabled = true;
	private HashMap unusedMap;
	/**
	 * Running total of the bytes in non-null packets passed to sendPacket. Nothing here resets it.
	 */
	private volatile long receivedBytes;
	/**
	 * Running total of the bytes in non-null packets passed to sendUnreliable.
	 */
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
	 * The first call creates the measure and attaches a CmdTrafficMeasure as its listener, so
	 * per-command stats are gathered next to per-mode ones. Later calls return the same object.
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

	/**
	 * Returns null for every code, so the command-name slot in each log line is null.
	 */
	private String getCmdName(int cmdCode, String mode)
	{
		return null;
	}

	@Override
	public void sendPayload(int cmdCode, byte data[], int channel, String mode)
	{
		// A null payload is dropped without being forwarded, unlike sendReliable and
		// sendUnreliable, which still forward null data.
		if(data == null)
			return;
		
		long length = data.length;
		// Channel 0 is labelled "Htp" and any other value "Tcp". The same rule picks the type
		// passed to TrafficMeasure.
		if(channel == 0)
			Logger.e("Protocol_All", "receiveBeforeParse", getCmdName(cmdCode, mode), "cmdCode", Integer.valueOf(cmdCode), "length", Long.valueOf(length), "type", "Htp", "mode", mode != null ? mode : "unknow");
		else
			Logger.e("Protocol_All", "receiveBeforeParse", getCmdName(cmdCode, mode), "cmdCode", Integer.valueOf(cmdCode), "length", Long.valueOf(length), "type", "Tcp", "mode", mode != null ? mode : "unknow");

		if(listener != null)
			listener.sendPayload(cmdCode, data, channel, mode);
	}

	@Override
	public void sendPacket(int seqNo, int cmdCode, byte data[], int channel, String mode)
	{
		if(data == null)
			return;
		
		long length = data.length;
		if(channel == 0)
			Logger.e("Protocol_All", "receiveAfterParse", getCmdName(cmdCode, mode), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Htp", "mode", mode != null ? mode : "unknow");
		else
			Logger.e("Protocol_All", "receiveAfterParse", getCmdName(cmdCode, mode), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Tcp", "mode", mode != null ? mode : "unknow");

		// Received bytes are counted only here; sendPayload logs but does not count.
		receivedBytes += length;
		// measure stays null until getMeasure is called. Its running flag is set by start and
		// cleared by stop.
		if(measure != null && measure.isRunning())
			measure.recordIn(mode, cmdCode, channel != 0 ? "Tcp" : "Htp", length);
		
		if(listener != null)
			listener.sendPacket(seqNo, cmdCode, data, channel, mode);
		
	}

	@Override
	public void sendReliable(boolean success, int seqNo, int cmdCode, byte data[], int channel, String mode)
	{
		// A null packet still reaches the listener with its success flag, but is neither logged
		// nor counted.
		if(data == null)
		{
			if(listener != null)
				listener.sendReliable(success, seqNo, cmdCode, data, channel, mode);
			
			return;
		}
		long length = data.length;
		if(channel == 0)
			Logger.e("Protocol_All", "sendBefore", getCmdName(cmdCode, mode), "succ", Boolean.valueOf(success), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Htp", "mode", mode != null ? mode : "unknow");
		else
			Logger.e("Protocol_All", "sendBefore", getCmdName(cmdCode, mode), "succ", Boolean.valueOf(success), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Tcp", "mode", mode != null ? mode : "unknow");

		// This method forwards without counting; outgoing bytes are counted only in
		// sendUnreliable.
		if(listener != null)
			listener.sendReliable(success, seqNo, cmdCode, data, channel, mode);
		
	}

	@Override
	public void sendUnreliable(boolean success, int seqNo, int cmdCode, byte data[], int channel, String mode)
	{
		if(data == null)
		{
			if(listener != null)
				listener.sendUnreliable(success, seqNo, cmdCode, data, channel, mode);
			return;
		}
		long length = data.length;
		if(channel == 0)
			Logger.e("Protocol_All", "sendAfter", getCmdName(cmdCode, mode), "succ", Boolean.valueOf(success), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Htp", "mode", mode != null ? mode : "unknow");
		else
			Logger.e("Protocol_All", "sendAfter", getCmdName(cmdCode, mode), "succ", Boolean.valueOf(success), "cmdCode", Integer.valueOf(cmdCode), "seqNo", Integer.valueOf(seqNo), "length", Long.valueOf(length), "type", "Tcp", "mode", mode != null ? mode : "unknow");

		// Example: a 120-byte packet on channel 1 in mode Mode_Type_Qxin_new adds 120 to
		// sentBytes. While measuring, it also records 120 outbound bytes typed Tcp under that
		// mode, and the CmdTrafficMeasure records them under the code.
		sentBytes += length;
		if(measure != null && measure.isRunning())
			measure.recordOut(mode, cmdCode, channel != 0 ? "Tcp" : "Htp", length);

		if(listener != null)
			listener.sendUnreliable(success, seqNo, cmdCode, data, channel, mode);
		
	}

	@Override
	public int getType()
	{
		return 2;
	}
}
