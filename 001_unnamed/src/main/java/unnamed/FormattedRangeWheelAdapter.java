/*
 * Wheel adapter over a contiguous integer range. Index 0 is startValue and the last index is
 * endValue, and each value is shown through an optional format string plus an optional suffix.
 * Limits set through setLimits disable indexes outside an exclusive window.
 */
package unnamed;

public class FormattedRangeWheelAdapter implements WheelAdapter {
   private int enabledMax = -1;
   private int enabledMin = -1;
   private final int endValue;
   private final String format;
   private final int startValue;
   private String suffix = null;

   public FormattedRangeWheelAdapter(int startValue, int endValue, String format, String suffix) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.format = format;
      this.suffix = suffix;
   }

   @Override
   public String getItem(int index) {
      String text;
      // Out-of-range indexes return null rather than throwing.
      if(index >= 0 && index < this.getItemCount()) {
         int value = index + this.startValue;
         if(this.format != null) {
            // With start 0 and format %02d, index 5 gives 05.
            text = String.format(this.format, new Object[]{Integer.valueOf(value)});
         } else {
            text = Integer.toString(value);
         }

         if(this.suffix != null) {
            text = (new StringBuilder()).append(text).append(this.suffix).toString();
         }
      } else {
         text = null;
      }

      return text;
   }

   @Override
   public int getItemCount() {
      // Both ends are inclusive: start 0 and end 59 give 60 items.
      return this.endValue - this.startValue + 1;
   }

   @Override
   public int getMaxTextLength() {
      // Width comes from the digits of the larger magnitude, plus one for a minus sign when
      // startValue is negative, not from the formatted text. For example, start -10 and end 5 give
      // 2 + 1 = 3.
      int length = Integer.toString(Math.max(Math.abs(this.endValue), Math.abs(this.startValue))).length();
      if(this.startValue < 0) {
         ++length;
      }

      if(this.suffix != null) {
         length += this.suffix.getBytes().length;
      }

      return length;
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
