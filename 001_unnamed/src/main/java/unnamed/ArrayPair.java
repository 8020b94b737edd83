/*
 * Bundles an int array and a float array; both start null.
 */
package unnamed;

public final class ArrayPair {
    public int[] ints;
    public float[] floats;
}
