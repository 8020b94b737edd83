package unnamed;

public class ByteArrayUtils
{

    /**
     * Returns false when either array is null or empty, so two empty arrays are not equal.
     */
    public static boolean arraysEqual(byte[] bytes, byte[] otherBytes)
    {
        boolean equal = true;

        if (bytes == null || bytes.length == 0 || otherBytes == null || otherBytes.length == 0
                || bytes.length != otherBytes.length) { return false; }

        for (int i = 0; i < bytes.length; ++i)
        {

            if (bytes[i] != otherBytes[i])
            {
                equal = false;
                break;
            }
        }

        return equal;
    }
}
