package unnamed;

/**
 * Pairs a SimDetector with a name; forceDetect is set only by the three-argument constructor and
 * defaults to false.
 */
public class DetectorConfig
{
  private SimDetector detector;
  private boolean forceDetect;
  private String name;

  public DetectorConfig(SimDetector paramSimDetector, String paramString)
  {
    this.detector = paramSimDetector;
    this.name = paramString;
  }

  public DetectorConfig(SimDetector paramSimDetector, String paramString, boolean paramBoolean)
  {
    this.detector = paramSimDetector;
    this.name = paramString;
    this.forceDetect = paramBoolean;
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
