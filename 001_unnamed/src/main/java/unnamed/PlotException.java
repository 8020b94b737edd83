package unnamed;

/**
 * Keeps its message in a field as well as in the superclass.
 */
public class PlotException extends Exception {
  String message;
  
  public PlotException(String paramString) {
    super(paramString);
    this.message = paramString;
  }
}
