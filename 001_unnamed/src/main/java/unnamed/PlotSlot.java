package unnamed;

/**
 * Totals for one half-hour slot; index runs 0 to 47.
 */
class PlotSlot {
  public long bytesIn;
  
  public long bytesOut;
  
  public long duration;
  
  public int index;
  
  /**
   * Records missing a start or end time are skipped; the duration uses the absolute difference.
   */
  public void accumulate(PlotRecord paramPlotRecord) {
    if (paramPlotRecord == null || 0L == paramPlotRecord.startTime || 0L == paramPlotRecord.endTime)
      return; 
    this.bytesIn += paramPlotRecord.bytesIn;
    this.bytesOut += paramPlotRecord.bytesOut;
    this.duration = Math.abs(paramPlotRecord.endTime - paramPlotRecord.startTime) + this.duration;
  }
  
  public void reset() {
    this.bytesIn = 0L;
    this.bytesOut = 0L;
    this.duration = 0L;
  }
}
