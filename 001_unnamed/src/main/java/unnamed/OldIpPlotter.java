/*
 * Picks the next server endpoint for a connection attempt. nextIp calls pickIp, which first
 * refreshes the server lists if ServerManager reports a network change. pickIp then takes, in this
 * order, a one-shot assigned endpoint, a fixed test endpoint when the NETWORK_SWITCH flag in
 * TEST_CONFIG is set, a host:port from NETWORK_GRAY_IP when gray mode is on, or else one from
 * ServerManager. The result is also appended to the PlotQueue while that queue is started.
 * ServerManager is created on first use by ensureIpList, and setAccountSource must be called
 * before any method that reads the account.
 */
package unnamed;

import android.content.Context;

public final class OldIpPlotter implements PlotIpProvider {
  private AccountState accountSource;
  
  /**
   * One-shot override: pickIp returns it once and then clears it, so later calls fall back to the
   * other sources.
   */
  private HostPort assignedIp;
  
  private Context context;
  
  private ServerManager ipListHelper;
  
  /**
   * The test-network branch in pickIp writes the same host and port literals itself rather than
   * reading these fields.
   */
  private final String serverIp = "203.0.113.10";
  
  private final int serverPort = 14000;
  
  private PlotQueue queue;
  
  public OldIpPlotter(Context context) {
    this.context = context;
    this.queue = new PlotQueue();
  }
  
  public void setAccountSource(AccountState accountSource) {
    this.accountSource = accountSource;
  }
  
  public void setAssignedIp(HostPort endpoint) {
    this.assignedIp = endpoint;
  }
  
  /**
   * The endpoint argument is not read; the call only marks the server lists for refresh.
   */
  public void reset(HostPort endpoint) {
    ensureIpList();
    this.ipListHelper.setNeedRefresh();
  }
  
  public void addIp(HostPort endpoint) {
    ensureIpList();
    this.ipListHelper.onEndpointResult(endpoint);
  }
  
  /**
   * Without an account the lists are left as they are.
   */
  public void refreshIpList() {
    ensureIpList();
    LoginInfo accountInfo = this.accountSource.getAccount();
    if (accountInfo == null)
      return; 
    int networkType = this.ipListHelper.getNetworkType();
    this.ipListHelper.refreshLists(networkType, accountInfo.isActive());
  }
  
  private void ensureIpList() {
    if (this.ipListHelper == null)
      this.ipListHelper = new ServerManager(this.context); 
  }
  
  public HostPort nextIp() {
    HostPort hostPort = pickIp();
    if (this.queue != null)
      this.queue.enqueue(hostPort); 
    return hostPort;
  }
  
  public PlotQueue getQueue() {
    return this.queue;
  }
  
  private HostPort pickIp() {
    HostPort hostPort = null;
    Logger.error("OldIpPlot", "getPlotIPPoint()");
    ensureIpList();
    LoginInfo accountInfo = this.accountSource.getAccount();
    // With no account pickIp returns null. enqueue then swallows the NullPointerException that
    // ConcurrentLinkedQueue.add throws for null, so nothing is queued.
    if (accountInfo == null) {
      Logger.error("OldIpPlot", "getPlotIPPoint()", "null == accountInfo");
    } else {
      if (this.ipListHelper.checkNetworkChanged()) {
        int networkType = this.ipListHelper.getNetworkType();
        this.ipListHelper.refreshLists(networkType, accountInfo.isActive());
      } 
      if (this.assignedIp != null) {
        Logger.error("OldIpPlot", "getPlotIPPoint() mAssignIp", this.assignedIp.toString());
        hostPort = this.assignedIp;
        this.assignedIp = null;
      } else if (isTestNetwork()) {
        hostPort = new HostPort();
        hostPort.setHost("203.0.113.10");
        hostPort.setPort(14000);
        Logger.error("OldIpPlot", "getPlotIPPoint() isInTestNetwork()", hostPort.toString());
      } else {
        if (isGrayMode()) {
          // The stored value must split on ':' into exactly two parts, host and port; any other
          // shape falls through to ServerManager.
          String[] parts = new SharedPrefsStore(this.context, "TEST_CONFIG").getString("NETWORK_GRAY_IP").split(":");
          if (parts != null && 2 == parts.length) {
            hostPort = new HostPort(parts[0], (int)ConvertUtil.parseLong(parts[1]), 0);
            Logger.error("OldIpPlot", "getPlotIPPoint() isInGrayMode()", hostPort.toString());
            return hostPort;
          } 
        } 
        // The endpoint comes from ServerManager, which receives the account's active flag.
        hostPort = this.ipListHelper.acquireOneIpEndPoint(accountInfo.isActive());
        Logger.error("OldIpPlot", "getPlotIPPoint() ipList", hostPort.toString());
      } 
    } 
    return hostPort;
  }
  
  public void start() {}
  
  private boolean isTestNetwork() {
    return new SharedPrefsStore(AppGlobals.context, "TEST_CONFIG").getBoolean("NETWORK_SWITCH");
  }
  
  private static boolean isGrayMode() {
    return new SharedPrefsStore(AppGlobals.context, "TEST_CONFIG").getBoolean("NETWORK_GRAY_MODE");
  }
  
  /**
   * Turns queue recording on, and clears earlier items if it was off.
   */
  public void stop() {
    if (this.queue != null)
      this.queue.start(); 
  }
  
  /**
   * true stops queue recording; false leaves the queue as it is.
   */
  public void setActive(boolean active) {
    if (active)
      this.queue.stop(); 
  }
}
