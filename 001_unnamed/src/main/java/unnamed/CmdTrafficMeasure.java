/*
 * Per-command traffic counter that keeps only records whose mode is "Mode_Type_Qxin_new". Before
 * passing each record to TrafficMeasure, it re-keys it by the command code as a string. It also
 * turns command codes into display names through CMD and caches them.
 */
package unnamed;

import QXIN.CMD;

import java.util.HashMap;

public class CmdTrafficMeasure extends TrafficMeasure
{

	private HashMap cmdNameCache;
	
	public CmdTrafficMeasure()
	{
		cmdNameCache = new HashMap();
	}

	@Override
	public void recordIn(String s, int i, String s1, long l)
	{
		if("Mode_Type_Qxin_new".equals(s))
		{
			String s2 = ConvertUtil.intToString(i);
			super.recordIn(s2, i, s1, l);
		}
	}

	@Override
	public void recordOut(String s, int i, String s1, long l)
	{
		if("Mode_Type_Qxin_new".equals(s))
		{
			String s2 = ConvertUtil.intToString(i);
			super.recordOut(s2, i, s1, l);
		}
	}

	protected String getCmdName(int i)
	{
		// Names are cached per code. A code that CMD cannot convert is looked up again on every
		// call.
		String s = (String)cmdNameCache.get(i);
		if(s == null)
		{
			CMD cmd = CMD.convert(i);
			if(cmd != null)
				s = cmd.toString();
			
			if(s != null)
				cmdNameCache.put(i, s);
			
		}
		if(s != null)
			s = s.substring("CMD_".length());
		return s;
	}
}
