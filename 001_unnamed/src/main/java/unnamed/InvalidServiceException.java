/*
 * Checked exception carrying a message, also kept in a package-visible field.
 */
package unnamed;

public class InvalidServiceException
  extends Exception
{
  String message;
  
  public InvalidServiceException(String message)
  {
    super(message);
    this.message = message;
  }
}
