/*
 * Supplies a packet body as a byte array.
 */
package unnamed;

public interface BodyProvider {
    public abstract byte[] getBody();
}
