/*
 * Holds a SimDetector together with a name and a force flag; SimManagerImpl.switchSimDetector uses
 * only the detector from it.
 */
package unnamed;

public class DetectorConfig
{
  private SimDetector detector;
  private boolean forceDetect;
  private String name;

  /**
   * Leaves forceDetect at its default of false.
   */
  public DetectorConfig(SimDetector detector, String name)
  {
    this.detector = detector;
    this.name = name;
  }

  public DetectorConfig(SimDetector detector, String name, boolean forceDetect)
  {
    this.detector = detector;
    this.name = name;
    this.forceDetect = forceDetect;
  }

  public SimDetector getDetector()
  {
    return this.detector;
  }

  public String getName()
  {
    return this.name;
  }
}
