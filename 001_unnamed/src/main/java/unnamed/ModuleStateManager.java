/*
 * Tracks a ModuleState per network, keyed by NetworkStateUtil's extra info or by "DEFAULT" when
 * that is null. While wifi is off, refresh stamps the shared default instead. Even then, pause,
 * mute and isMuted still go through the keyed map and create entries on demand. currentState only
 * reads: it returns the default when wifi is off and null for a network it has never seen.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Keeps one ModuleState per network key from NetworkStateUtil, and a shared disabled default used when
 * wifi is off.
 */
public class ModuleStateManager
{
	private ModuleState defaultState;
	private Hashtable states;

	public ModuleStateManager()
	{
		defaultState = new ModuleState();
		// The default starts disabled, unlike the keyed states created on demand.
		defaultState.setEnabled(false);
		states = new Hashtable();
	}

	public void refresh()
	{
		if(!NetworkStateUtil.isWifiOn())
		{
			defaultState.setLastTime(DateUtil.getSystemTime());
			return;
		}
		ModuleState modulestate = currentStateOrNull();
		if(modulestate != null)
		{
			modulestate.setLastTime(DateUtil.getSystemTime());
			// Each refresh on wifi clears any pause on the current network's state.
			modulestate.setPaused(false);
		}
	}

	
	public ModuleState currentState()
	{
		ModuleState modulestate = null;
		
		if(!NetworkStateUtil.isWifiOn())
		{
			modulestate = defaultState;
		}
		else
		{
			String key = currentKey();
			// Unlike currentStateOrNull, this lookup creates no entry, so a network that was never
			// refreshed, paused or muted yields null.
			if(key != null)
				modulestate = (ModuleState)states.get(key);
		}
		
		return modulestate;
	}

	public void pause()
	{
		ModuleState modulestate = currentStateOrNull();
		if(modulestate != null)
			modulestate.setPaused(true);
	
	}

	public boolean isMuted()
	{
		boolean flag = true;
		ModuleState modulestate = currentStateOrNull();
		if(modulestate != null)
			flag = modulestate.isMuted();
		
		return flag;
	}

	public void mute()
	{
		ModuleState modulestate = currentStateOrNull();
		if(modulestate != null)
			modulestate.setMuted(true);
		
	}

	private String currentKey()
	{
		String extraInfo = NetworkStateUtil.getNetworkExtraInfo();
		if(extraInfo == null)
			extraInfo = "DEFAULT";
		return extraInfo;
	}

	private ModuleState currentStateOrNull()
	{
		ModuleState modulestate = null;
		String key = currentKey();
		if(key != null)
			modulestate = getOrCreateState(key);
		
		return modulestate;
	}

	/**
	 * Each network key gets one shared state object, so later calls see the flags set by earlier
	 * ones.
	 */
	private ModuleState getOrCreateState(String moduleName)
	{
		ModuleState modulestate = (ModuleState)states.get(moduleName);
		if(modulestate == null)
		{
			modulestate = new ModuleState();
			states.put(moduleName, modulestate);
		}
		
		return modulestate;
	}
}
