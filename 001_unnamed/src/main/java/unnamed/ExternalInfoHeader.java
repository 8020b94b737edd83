/*
 * Packs a body length and a fixed magic into 8 little-endian bytes. The low four bytes hold the
 * length and the high four hold the hash code of a fixed string. getTotalLength adds these 8 bytes
 * to the body length.
 */
package unnamed;

public class ExternalInfoHeader {

    private static final long MAGIC = ("Micromsg").hashCode();
    int length = 0;

    public ExternalInfoHeader(int totalLength)
    {
        length = totalLength;
    }

    public int getTotalLength()
    {
        return length + 8;
    }

    public byte[] toBytes()
    {
        long result = (MAGIC << 32) | (long)length;
        return longToBytes(result);
    }
    public static ExternalInfoHeader parse(byte[] buffer)
    {
        ExternalInfoHeader header = null;
        if (buffer.length == 8) {
            long result = bytesToLong(buffer);
            // MAGIC is an int hash widened with its sign, and >> also keeps the sign, so the
            // comparison holds even when the hash is negative.
            if (result >> 32 == MAGIC)
                header = new ExternalInfoHeader((int)result);
        }
        return header;
    }
    private static long bytesToLong(byte[] bytes)
    {
        long result = 0;
        for (int i = 0; i < bytes.length; i++) {
            result |= (long)(bytes[i] & 0xFF) << 8 * i;
        }
        return result;
    }

    private static byte[] longToBytes(long value)
    {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++)
            b[i] = (byte)(int)(0xFF & value >> 8 * i);
        return b;
    }
}
