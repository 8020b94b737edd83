/*
 * Lazily builds one shared MessageLoop named network_loop with a timeout of 240000, using
 * double-checked locking on the class. Every caller then gets the same instance.
 */
package unnamed;

public class NetworkLoopProvider {
  private static ChangeListener loop = null;
  
  public static ChangeListener getLoop() {
    if (loop == null)
      synchronized (NetworkLoopProvider.class) {
        if (loop == null) {
          MessageLoop messageLoop = new MessageLoop("network_loop", new WorkerLoop());
          messageLoop.setTimeoutMillis(240000);
          loop = messageLoop;
        } 
      }  
    return loop;
  }
}
