/*
 * Wheel adapter whose indexes are days counted from the epoch. Each item is that day formatted
 * with a date pattern, or a fixed label when it formats the same as the moment the adapter was
 * built. Items outside the limits set through setLimits report as disabled.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateWheelAdapter implements WheelAdapter {
   /**
    * Captured once at construction, so the label stays on that day even if the adapter outlives
    * midnight.
    */
   private Calendar today;
   private int maxValue = -1;
   private int minValue = -1;
   private String pattern = "MM月dd日 E";

   public DateWheelAdapter() {
      this.today = Calendar.getInstance();
   }

   public DateWheelAdapter(String pattern) {
      this.setPattern(pattern);
      this.today = Calendar.getInstance();
   }

   @Override
   public String getItem(int index) {
      // the index is a day count since the epoch
      Date date = new Date();
      date.setTime(86400L * (long)index * 1000L);
      SimpleDateFormat dateFormat = new SimpleDateFormat(this.pattern);
      String text;
      if(dateFormat.format(date).equals(dateFormat.format(this.today.getTime()))) {
         text = "今天";
      } else {
         text = dateFormat.format(date);
      }

      return text;
   }

   @Override
   public int getItemCount() {
      return 24855;
   }

   @Override
   public int getMaxTextLength() {
      return 2 + this.pattern.getBytes().length;
   }

   @Override
   public boolean isEnabled(int index) {
      boolean enabled;
      // Bounds are exclusive, and a negative bound switches that side off. With limits 5 and 10,
      // only indexes 6 to 9 are enabled.
      if((this.minValue < 0 || index > this.minValue) && (this.maxValue < 0 || index < this.maxValue)) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public void setLimits(int min, int max) {
      this.minValue = min;
      this.maxValue = max;
   }

   public void setPattern(String pattern) {
      this.pattern = pattern;
   }
}
