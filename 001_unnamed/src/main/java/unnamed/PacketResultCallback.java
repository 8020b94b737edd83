/*
 * Receives a reply object plus caller-supplied extra arguments to fill.
 */
package unnamed;

public interface PacketResultCallback {
    public abstract void onResult(Object data, Object... otherArgs);
}
