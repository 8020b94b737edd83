/*
 * Checked exception whose message is also kept in a package-visible field.
 */
package unnamed;

public class PlotException extends Exception {
  String message;
  
  public PlotException(String message) {
    super(message);
    this.message = message;
  }
}
