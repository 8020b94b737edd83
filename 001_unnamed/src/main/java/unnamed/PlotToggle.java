/*
 * On/off switch; DormancyPlot turns it off each cycle and back on at wake.
 */
package unnamed;

public interface PlotToggle {
  boolean isEnabled();
  
  void setEnabled(boolean enabled);
}
