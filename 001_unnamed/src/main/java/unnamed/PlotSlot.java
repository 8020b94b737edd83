/*
 * Running byte and time totals for one statistics slot. accumulate adds a finished record, and
 * reset zeroes the totals but keeps the index.
 */
package unnamed;

class PlotSlot {
  public long bytesIn;
  
  public long bytesOut;
  
  public long duration;
  
  public int index;
  
  public void accumulate(PlotRecord record) {
    // A record with a start or end time of 0 counts as unfinished and adds nothing.
    if (record == null || 0L == record.startTime || 0L == record.endTime)
      return; 
    this.bytesIn += record.bytesIn;
    this.bytesOut += record.bytesOut;
    // abs keeps the added duration non-negative even if the end time is earlier than the start.
    this.duration = Math.abs(record.endTime - record.startTime) + this.duration;
  }
  
  public void reset() {
    this.bytesIn = 0L;
    this.bytesOut = 0L;
    this.duration = 0L;
  }
}
