/*
 * Wheel adapter over an inclusive year range. Each item is the year number followed by a stem and
 * a branch, picked from lookup tables by the year's position in a 60-year cycle. Out-of-range
 * indexes return null, and setLimits disables indexes outside an exclusive window.
 */
package unnamed;

public class GanzhiRangeWheelAdapter implements WheelAdapter {
   private static final String[] CHINESE_DIGITS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
   private int enabledMax = -1;
   private int enabledMin = -1;
   private final int endValue;
   private final int startValue;

   public GanzhiRangeWheelAdapter(int startValue, int endValue) {
      this.startValue = startValue;
      this.endValue = endValue;
   }

   @Override
   public String getItem(int index) {
      String text;
      if(index >= 0 && index < this.getItemCount()) {
         int year = index + this.startValue;
         // Year 1984 gives (1984 - 4) % 60 = 0, so both tables are read at index 0. Year 1985
         // reads index 1 of each.
         text = year + GanzhiTables.HEAVENLY_STEMS[(year - 4) % 60 % 10] + GanzhiTables.EARTHLY_BRANCHES[(year - 4) % 60 % 12];
      } else {
         text = null;
      }

      return text;
   }

   @Override
   public int getItemCount() {
      return this.endValue - this.startValue + 1;
   }

   @Override
   public int getMaxTextLength() {
      return 10;
   }

   @Override
   public boolean isEnabled(int index) {
      boolean enabled;
      if((this.enabledMin < 0 || index > this.enabledMin) && (this.enabledMax < 0 || index < this.enabledMax)) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public void setLimits(int min, int max) {
      this.enabledMin = min;
      this.enabledMax = max;
   }
}
