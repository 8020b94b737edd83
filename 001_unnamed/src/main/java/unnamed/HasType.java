/*
 * Lets an implementer report an integer type to its callers.
 */
package unnamed;

public interface HasType {

	public int getType();

}
