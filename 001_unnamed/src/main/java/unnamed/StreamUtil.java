package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtil
{
    public static final boolean readFully(InputStream stream, byte[] buffer, int offset, int length)
            throws IOException
    {
        boolean bool = false;
        int read;
        for (int done = 0; done < length; done += read)
        {
            read = stream.read(buffer, offset + done, length - done);
            if (read < 0)
                return bool;
        }
        bool = true;
        return bool;
    }
}
