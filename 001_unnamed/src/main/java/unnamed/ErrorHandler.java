/*
 * Single-method callback that receives a throwable and returns a boolean result.
 */
package unnamed;

public interface ErrorHandler
{
	public boolean handleError(Throwable throwable);
}
