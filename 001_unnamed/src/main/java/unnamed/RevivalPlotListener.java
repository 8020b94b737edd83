/*
 * Callbacks from RevivalPlot: screen-on and connectivity come from system broadcasts, and the
 * other four come from its notify methods.
 */
package unnamed;

public interface RevivalPlotListener {
  void onScreenOn();

  void onConnectivityChange();

  void onEnterApp();

  void onQxinStart();

  void onQxinSwitchOn();

  void onDateTimeChange();
}
