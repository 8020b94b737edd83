/*
 * Gives access to a PlotQueue.
 */
package unnamed;

public interface PlotQueueHolder {
  PlotQueue getPlotQueue();
}
