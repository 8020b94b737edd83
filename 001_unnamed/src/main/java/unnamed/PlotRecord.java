/*
 * Mutable record of one transfer's index, byte counts and start and end times.
 */
package unnamed;

class PlotRecord {
  public int bytesIn;
  
  public int bytesOut;
  
  public int index;
  
  public long startTime;
  
  public long endTime;
}
