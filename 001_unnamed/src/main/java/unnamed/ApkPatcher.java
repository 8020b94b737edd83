/*
 * Rebuilds a new file from an old one and a binary patch. The patch starts with a 32-byte header
 * whose last three big-endian longs give the compressed control length, the compressed diff length
 * and the new size. Three gzip streams follow the header back to back. Each control triple adds a
 * run of diff bytes to the same number of old bytes, copies a run of extra bytes, then moves the
 * old-file position by the third value. The method returns 1 on success, 2 for a bad patch, 3 for
 * a bad old file and 4 for a missing output file.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

public class ApkPatcher {
    public static int applyPatch(RandomAccessFile oldFile, File outFile, File patchFile, int appendedLength)
            throws IOException
    {
        if ((oldFile == null) || (oldFile.length() <= 0L))
            return 3;
        if (outFile == null)
            return 4;
        if ((patchFile == null) || (patchFile.length() <= 0L))
            return 2;
        // The whole patch is loaded into memory and passed to applyPatchData, with the old file's
        // full length as oldLength.
        byte[] patchData = new byte[(int)patchFile.length()];
        InputStream patchStream = new FileInputStream(patchFile);
        StreamUtil.readFully(patchStream, patchData, 0, patchData.length);
        try
        {
            patchStream.close();
        }
        catch (Exception e)
        {
        }
        return applyPatchData(oldFile, (int)oldFile.length(), patchData, patchData.length, outFile, appendedLength);
    }

    public static int applyPatchData(RandomAccessFile oldFile, int oldLength, byte[] patch, int patchLength, File outFile, int appendedLength)
            throws IOException
    {
        if ((oldFile == null) || (oldLength <= 0))
            return 3;
        if (outFile == null)
            return 4;
        if ((patch == null) || (patchLength <= 0))
            return 2;
        // Two bytes of the old file at this position are read as zero while patching
        int zeroedPos = oldLength - appendedLength - 2;
        // If appendedLength is the size that writeExternalInfo appended, these are the two bytes
        // it overwrote at the old end. For example, with oldLength 1050 and appendedLength 50,
        // positions 998 and 999 count as zero. The old file must be at least appendedLength plus 5
        // bytes long.
        if (zeroedPos <= 2)
            return 3;
        DataInputStream headerStream = new DataInputStream(new ByteArrayInputStream(patch, 0, patchLength));
        headerStream.skip(8L);
        long ctrlLength = headerStream.readLong();
        long diffLength = headerStream.readLong();
        int newSize = (int)headerStream.readLong();
        headerStream.close();
        InputStream ctrlInput = new ByteArrayInputStream(patch, 0, patchLength);

        ctrlInput.skip(32L);
        DataInputStream ctrlStream = new DataInputStream(new GZIPInputStream(ctrlInput));
        InputStream diffInput = new ByteArrayInputStream(patch, 0, patchLength);
        diffInput.skip(32L + ctrlLength);
        InputStream diffStream = new GZIPInputStream(diffInput);

        InputStream extraInput = new ByteArrayInputStream(patch, 0, patchLength);
        extraInput.skip(32L + ctrlLength + diffLength);
        InputStream extraStream = new GZIPInputStream(extraInput);
        OutputStream out = new FileOutputStream(outFile);

        try
        {
            int[] ctrl = new int[3];
            // oldPos starts at 0 and the first read is not preceded by a seek, so oldFile's
            // pointer must already be at 0.
            int oldPos = 0;
            int newPos = 0;
            while (newPos < newSize)
            {
                for (int m = 0; m <= 2; m++)
                    ctrl[m] = ctrlStream.readInt();
                if ((ctrl[0] < 0) || (ctrl[1] < 0))
                    return 2;
                // A run that would carry the output past newSize is rejected as a bad patch.
                if (ctrl[0] > newSize - newPos)
                    return 2;
                byte[] diffBytes = new byte[ctrl[0]];
                if (!StreamUtil.readFully(diffStream, diffBytes, 0, ctrl[0]))
                    return 2;
                byte[] oldBytes = new byte[ctrl[0]];
                if (oldFile.read(oldBytes, 0, ctrl[0]) < ctrl[0])
                    return 2;
                for (int n = 0; n < ctrl[0]; n++)
                {
                    if ((oldPos + n == zeroedPos) || (oldPos + n == zeroedPos + 1))
                    {
                        oldBytes[n] = 0;
                    }
                    if ((oldPos + n >= 0) && (oldPos + n < oldLength))
                        diffBytes[n] = (byte)(diffBytes[n] + oldBytes[n]);
                }
                out.write(diffBytes);
                newPos += ctrl[0];
                oldPos += ctrl[0];
                if (ctrl[1] > newSize - newPos)
                    return 2;
                byte[] extraBytes = new byte[ctrl[1]];
                if (!StreamUtil.readFully(extraStream, extraBytes, 0, ctrl[1]))
                    return 2;
                out.write(extraBytes);
                out.flush();
                newPos += ctrl[1];
                // The third value may be negative and move the old position backwards; the seek
                // makes the next diff run read from there.
                oldPos += ctrl[2];
                oldFile.seek(oldPos);
            }
            ctrlStream.close();
            diffStream.close();
            extraStream.close();
            oldFile.close();
            out.close();
            return 1;
        }
        finally
        {
            out.close();
        }
    }
}
