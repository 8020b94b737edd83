/*
 * Keeps each root feature's state as an integer in the root plugin's config store, keyed by the
 * subclass's command name. It converts between those integers and FeatureState.
 */
package unnamed;

public abstract class RootSettingBase
{
	public FeatureState getState()
	{
		return queryState(getCommandName());
	}
	
	protected abstract String getCommandName();
	
	protected static FeatureState queryState(String command)
	{
		FeatureState ret = null;
		ConfigStore cs = ConfigManager.getInstance().getConfig("com.tencent.qqphonebook.plugin.root");
		
		if (null != cs)
		{
			// A missing key reads as 0, giving UNKNOWN; a value outside 0 to 3, or a missing
			// config store, yields null.
			switch (cs.getInt(command, 0)) {
			case 1:
				ret = FeatureState.ENABLE;
				break;
			case 2:
				ret = FeatureState.DISABLE;
				break;
			case 3:
				ret = FeatureState.ENABLE_BUT_NOT_SUPPORT;
				break;
			case 0:
				ret = FeatureState.UNKNOWN;
				break;
			}
		}
		
		return ret;
	}
	
	private static void saveState(String command, int state)
	{
		ConfigStore cs = ConfigManager.getInstance().getConfig("com.tencent.qqphonebook.plugin.root");
		
		if (null != cs)
		{
			cs.putInt(command, state);
		}
	}
	
	/**
	 * A null state returns false and saves nothing. Otherwise UNKNOWN is stored as 0 and the call
	 * returns true even without a config store. Example: setState(DISABLE) stores 2, and getState
	 * then gives DISABLE.
	 */
	protected boolean setState(FeatureState state)
	{
		int s = 0;
		
		if (null != state)
		{		
			switch (state) {
			case ENABLE:
				s = 1;
				break;
			case DISABLE:
				s = 2;
				break;
			case ENABLE_BUT_NOT_SUPPORT:
				s = 3;
				break;
			}
			
			saveState(getCommandName(), s);
			return true;
		}
		
		return false;
	}
}
