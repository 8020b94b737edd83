package unnamed;

/**
 * A snapshot of the IM line's settings (PlotConfig), taken by QXinManager.getUserInfo so later
 * changes to the live config do not reach the copy.
 */
public class ConnectionInfo {
	public boolean roamingAllowed;
	public boolean debug;
	public boolean enabledForMobile;
	public boolean enabledForWifi;
	public boolean logging;
	public boolean strict;
	public int port;
	public int maxRetries;
	public String key;
	public int batchSize;
	public String user;
	public int priority;
}
