/*
 * Carries a success flag with a byte array and an untyped list.
 */
package unnamed;

import java.util.ArrayList;

public class BufferResult
{
    public boolean success;
    public byte[] data;
    public ArrayList list;
}
