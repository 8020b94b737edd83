/*
 * Callback that receives an int interval.
 */
package unnamed;

public interface PlotTimeListener {
  void onInterval(int interval);
}
