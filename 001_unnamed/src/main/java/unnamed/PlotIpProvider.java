/*
 * Endpoint source: nextIp returns the next server, alongside lifecycle hooks.
 */
package unnamed;

public interface PlotIpProvider {
  HostPort nextIp();
  
  void setActive(boolean active);
  
  void start();
  
  void stop();
}
