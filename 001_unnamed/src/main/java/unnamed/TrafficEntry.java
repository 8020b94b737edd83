/*
 * Traffic totals for one mode or command key: bytes in and out, a record count and the last type
 * recorded. Entries sort by combined bytes. formatRow renders one tab-separated report row in
 * either the command layout or the mode layout.
 */
package unnamed;

class TrafficEntry
	implements Comparable
{

	public String modeName;
	public long bytesIn;
	public long bytesOut;
	public int count;
	public String type;

	public TrafficEntry()
	{
		modeName = "";
		count = 0;
	}

	@Override
	public int compareTo(Object another)
	{
		return diffTraffic((TrafficEntry)another);
	}

	public String formatRow(boolean flag, CmdTrafficMeasure cmdtrafficmeasure)
	{
		String s = null;
		// An entry with no records yields null, and collectStats skips it.
		if(count != 0)
		{
			StringBuilder stringbuilder = new StringBuilder();
			// The command layout prints type, count, total bytes, the key and, when a measure is
			// given, the command name looked up from the key parsed as an int.
			if(flag)
			{
				stringbuilder.append(type);
				stringbuilder.append("\t");
				stringbuilder.append(count);
				stringbuilder.append("\t");
				stringbuilder.append(bytesOut + bytesIn);
				stringbuilder.append("\t");
				stringbuilder.append(modeName);
				int i = ConvertUtil.parseInt(modeName);
				if (cmdtrafficmeasure != null)
				{
					s = cmdtrafficmeasure.getCmdName(i);
					stringbuilder.append("\t");
					stringbuilder.append(s);
				}
			} else
			{
				stringbuilder.append(type);
				stringbuilder.append("\t");
				stringbuilder.append(bytesOut + bytesIn);
				stringbuilder.append("\t");
				stringbuilder.append(bytesOut);
				stringbuilder.append("\t");
				stringbuilder.append(bytesIn);
				stringbuilder.append("\t");
				String packets = modeName;
				// Drops the first ten characters, the length of "Mode_Type_", so
				// "Mode_Type_Qxin_new" is printed as "Qxin_new".
				packets = packets.substring("Mode_Type_".length());
				stringbuilder.append(packets);
			}
			s = stringbuilder.toString();
		}
		return s;
	}

	public int diffTraffic(TrafficEntry trafficentry)
	{
		// Positive when this entry carried more combined bytes. For example, 300 against 120 gives
		// 180.
		long l = (bytesOut + bytesIn) - (trafficentry.bytesOut + trafficentry.bytesIn);
		return (int)l;
	}
}
