package unnamed;

/**
 * Callbacks for broadcast events and app events forwarded by the plot.
 */
public interface RevivalPlotListener {
  void onScreenOn2();

  void onConnectivityChange();

  void onEnterApp2();

  void onQxinStart2();

  void onQxinSwitchOn2();

  void onDateTimeChange2();
}
