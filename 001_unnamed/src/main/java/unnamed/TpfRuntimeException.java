/*
 * Unchecked exception used for framework misuse, such as a null data source.
 */
package unnamed;

public class TpfRuntimeException
  extends RuntimeException
{
  public TpfRuntimeException() {}
  
  public TpfRuntimeException(String message)
  {
    super(message);
  }
}
