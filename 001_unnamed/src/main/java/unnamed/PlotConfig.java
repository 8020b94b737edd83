/*
 * Read-only view of plot settings: identity strings, port, priority, retry, backoff, timeout and
 * sleep periods, and network-type switches. setEnabled is its only mutator.
 */
package unnamed;

public interface PlotConfig {
  String getAppId();
  
  int getBatchSize();
  
  long getBackoffMillis();
  
  long getUserUuid();
  
  String getKey();
  
  int getMaxRetries();
  
  int getPort();
  
  int getPriority();
  
  long getRetryMillis();
  
  long getSleepMillis();
  
  String getUserIdString();
  
  long getTimeoutMillis();
  
  String getToken();
  
  String getUser();
  
  boolean isDebug();
  
  boolean isEnabled();
  
  boolean isEnabledForMobile();
  
  boolean isEnabledForWifi();
  
  boolean isLogging();
  
  boolean isRoamingAllowed();
  
  boolean isStrict();
  
  boolean isWifiOnly();
  
  void setEnabled(boolean enabled);
}
