/*
 * Tracks traffic in 48 half-hour slots of the day. startRecord opens a record under an index with
 * its incoming byte count and start time. endRecord closes it, adds its bytes and duration to the
 * slot for the current time, and removes it. Before each start, the earliest-inserted record is
 * removed once more than 40 are open, and records older than two minutes are pruned. The totals
 * and per-hour readers sum slots without taking recordLock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class PlotStatistics {
  /**
   * Keyed by Integer index in insertion order, which evictOldestRecord relies on to find the
   * oldest entry.
   */
  private LinkedHashMap openRecords;
  
  private long lastCleanupTime;
  
  /**
   * Keys 0 to 47; slot = hour * 2 + half, so 13:40 maps to 27.
   */
  private HashMap hourSlots;
  
  private long lastSlotTime;
  
  /**
   * The loops and getCurrentSlot use the literal 2 rather than this field.
   */
  private final int slotsPerHour = 2;
  
  /**
   * Checked before the insert, so the map can briefly hold 41 records.
   */
  private int maxOpenRecords = 40;
  
  private Object recordLock = new Object();
  
  private Object cleanLock = new Object();
  
  /**
   * Cached index that only getCurrentSlot updates, and getCurrentSlot runs only from endRecord.
   */
  private int currentHourSlot = 0;
  
  public PlotStatistics() {
    initSlots();
  }
  
  /**
   * l holds the total before each hasNext check, so the value returned is the sum over all slots.
   */
  public long getTotalBytes() {
    long total = 0L;
    Iterator<PlotSlot> iterator = this.hourSlots.values().iterator();
    while (true) {
      long l = total;
      if (iterator.hasNext()) {
        PlotSlot plotSlot = iterator.next();
        total = total + plotSlot.bytesIn + plotSlot.bytesOut;
        continue;
      } 
      return l;
    } 
  }
  
  public long getTotalDuration() {
    long total = 0L;
    Iterator<PlotSlot> iterator = this.hourSlots.values().iterator();
    while (true) {
      long l = total;
      if (iterator.hasNext()) {
        total += iterator.next().duration;
        continue;
      } 
      return l;
    } 
  }
  
  /**
   * hour must be 0 to 23; the getter reads slots hour*2 and hour*2+1, e.g. 26 and 27 for hour 13.
   * Any other hour finds no slot and throws NullPointerException on the field access.
   */
  public long getHourBytesIn(int hour) {
    long total = 0L;
    for (int b = 0;; b++) {
      if (b >= 2)
        return total; 
      total += ((PlotSlot)this.hourSlots.get(hour * 2 + b)).bytesIn;
    } 
  }
  
  public long getHourBytesOut(int hour) {
    long total = 0L;
    for (int b = 0;; b++) {
      if (b >= 2)
        return total; 
      total += ((PlotSlot)this.hourSlots.get(hour * 2 + b)).bytesOut;
    } 
  }
  
  public long getHourDuration(int hour) {
    long total = 0L;
    for (int b = 0;; b++) {
      if (b >= 2)
        return total; 
      total += ((PlotSlot)this.hourSlots.get(hour * 2 + b)).duration;
    } 
  }
  
  /**
   * The value can lag the clock, because the cache is refreshed only when a record ends.
   */
  public int getCurrentHour() {
    return this.currentHourSlot / 2;
  }
  
  private void initSlots() {
    this.openRecords = new LinkedHashMap<Object, Object>();
    this.hourSlots = new HashMap<Object, Object>();
    // one slot per half hour of the day
    for (int i = 0;; i++) {
      if (i >= 48)
        return; 
      PlotSlot plotSlot = new PlotSlot();
      plotSlot.index = i;
      plotSlot.bytesIn = 0L;
      plotSlot.bytesOut = 0L;
      plotSlot.duration = 0L;
      this.hourSlots.put(Integer.valueOf(i), plotSlot);
    } 
  }
  
  /**
   * Reusing an index replaces the earlier open record. This uses recordLock, the same lock as
   * endRecord.
   */
  public void startRecord(int index, int bytesIn) {
    synchronized (this.recordLock) {
      // Pruning runs before the insert, so a record is never pruned by the call that adds it.
      evictOldestRecord();
      cleanExpiredRecords();
      PlotRecord plotRecord = new PlotRecord();
      plotRecord.index = index;
      plotRecord.bytesIn = bytesIn;
      plotRecord.startTime = ClockUtil.now();
      this.openRecords.put(Integer.valueOf(index), plotRecord);
      return;
    } 
  }
  
  public void endRecord(int index, int bytesOut) {
    synchronized (this.recordLock) {
      PlotRecord plotRecord = (PlotRecord)this.openRecords.get(Integer.valueOf(index));
      // An unknown or already-pruned index is ignored, and its bytes are never counted.
      if (plotRecord != null) {
        PlotSlot plotSlot = (PlotSlot)this.hourSlots.get(getCurrentSlot());
        if (plotSlot != null) {
          plotRecord.bytesOut = bytesOut;
          plotRecord.endTime = ClockUtil.now();
          plotSlot.accumulate(plotRecord);
          this.openRecords.remove(Integer.valueOf(index));
        } 
      } 
      return;
    } 
  }
  
  /**
   * Zeroes every slot and leaves open records untouched.
   */
  public void resetSlots() {
    Iterator<PlotSlot> iterator = this.hourSlots.values().iterator();
    while (true) {
      if (!iterator.hasNext())
        return; 
      PlotSlot plotSlot = iterator.next();
      if (plotSlot != null)
        plotSlot.reset(); 
    } 
  }
  
  /**
   * Integer division means "more than n minutes" needs whole minutes above n. For n = 2, 150
   * seconds gives 2 and fails, while 180 gives 3 and passes.
   */
  private boolean isOlderThanMinutes(int minutes, long fromTime, long toTime) {
    return (Math.abs(DateUtil.secondsBetween(fromTime, toTime)) / 60 > minutes);
  }
  
  private int getCurrentSlot() {
    long now = ClockUtil.now();
    if (!isOlderThanMinutes(1, now, this.lastSlotTime))
      return this.currentHourSlot; 
    // Example: at 14:45 the slot is 14*2 + 90/60 = 29, and at 14:29 it is 28 + 58/60 = 28. Date's
    // getters use the default time zone.
    Date date = new Date(now);
    int hour = date.getHours();
    int minute = date.getMinutes();
    // half-hour slot index within the day
    this.currentHourSlot = hour * 2 + minute * 2 / 60;
    this.lastSlotTime = now;
    return this.currentHourSlot;
  }
  
  private void cleanExpiredRecords() {
    int i;
    long now = ClockUtil.now();
    if (!isOlderThanMinutes(2, now, this.lastCleanupTime))
      return; 
    // Keys are gathered first and removed afterward, since removing inside the for-each over
    // keySet would throw ConcurrentModificationException.
    ArrayList<Integer> expiredKeys = new ArrayList<Integer>();
    int b = 0;
    for (Integer integer : (Set<Integer>)this.openRecords.keySet()) {
      i = integer.intValue();
      PlotRecord plotRecord = (PlotRecord)this.openRecords.get(Integer.valueOf(i));
      if (plotRecord == null || !isOlderThanMinutes(2, plotRecord.startTime, now))
        continue; 
      expiredKeys.add(Integer.valueOf(i));
    } 
    int expiredCount = expiredKeys.size();
    if (expiredCount <= 0)
      return; 
    for (i = b;; i++) {
      if (i >= expiredCount)
        return; 
      this.openRecords.remove(expiredKeys.get(i));
    } 
  }
  
  private void evictOldestRecord() {
    if (this.openRecords.size() <= this.maxOpenRecords)
      return; 
    int i = 0;
    Iterator<Integer> iterator = this.openRecords.keySet().iterator();
    while (iterator.hasNext()) {
      Integer integer = iterator.next();
      if (integer != null) {
        i = integer.intValue();
        break;
      } 
    } 
    this.openRecords.remove(Integer.valueOf(i));
  }
}
