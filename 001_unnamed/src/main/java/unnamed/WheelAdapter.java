/*
 * Item source for a wheel: labels, item count, text width and enable limits.
 */
package unnamed;

public interface WheelAdapter {
   String getItem(int index);

   int getItemCount();

   int getMaxTextLength();

   boolean isEnabled(int index);

   void setLimits(int min, int max);
}
