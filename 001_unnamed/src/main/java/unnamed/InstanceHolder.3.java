package unnamed;

/**
 * Creates the CallMonitor when the class first loads.
 */
class InstanceHolder {

  public static CallMonitor instance = new CallMonitor();
}
