/*
 * Single-method callback that computes an object from a given ComponentContext.
 */
package unnamed;

public abstract interface ResultResolver
{
  public abstract Object resolve(ComponentContext componentContext);
}
