/*
 * Collects endpoints only while started. start clears old items on the switch from off to on, and
 * stop halts collection but keeps the items.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PlotQueue {
  private boolean started = false;
  
  public ConcurrentLinkedQueue items = new ConcurrentLinkedQueue();
  
  public void start() {
    if (!this.started) {
      this.started = true;
      clear();
    } 
  }
  
  public void stop() {
    this.started = false;
  }
  
  public void enqueue(HostPort endpoint) {
    if (this.started)
      try {
        // Any failure from add is swallowed, including the NullPointerException raised for a null
        // endpoint.
        this.items.add(endpoint);
      } catch (Throwable throwable) {} 
  }
  
  public void clear() {
    this.items.clear();
  }
}
