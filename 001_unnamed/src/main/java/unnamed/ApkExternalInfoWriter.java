/*
 * Appends a protobuf record to the end of an APK and reads it back. writeExternalInfo first
 * refuses if readExternalInfo already finds a record. It then stores the appended length in the
 * file's last two bytes and writes the serialized body followed by an 8-byte ExternalInfoHeader.
 * readExternalInfo works backwards from the end: it parses the last 8 bytes as the header and uses
 * its length to find the body just before it. It wraps the parsed body in a new writer that also
 * keeps the header.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ApkExternalInfoWriter {

    private ApkExternalInfoBody body = null;
    private ExternalInfoHeader header;
    public ApkExternalInfoWriter(ApkExternalInfoBody bodyBuilder)
    {
        body = bodyBuilder;
    }

    public int writeExternalInfo(File apkFile)
    {
        RandomAccessFile randomAccessFile = null;

        try
        {
            // A parseable header at the end marks a file that already has a record, so a second
            // append is refused with -1.
            if(readExternalInfo(apkFile.getAbsolutePath()) != null)
            {
                System.out.println("Error: duplicate append apk external info!");
                return -1;
            }

            byte[] bodyBytes = body.toByteArray();

            ExternalInfoHeader header = new ExternalInfoHeader(bodyBytes.length);
            byte[] headerBytes = header.toBytes();
            // Length of body plus header, little-endian, written over the file's last two bytes
            byte[] bufferCom = new byte[2];
            // Example: a 300-byte body plus the 8-byte header gives 308, which is stored as 52 and
            // then 1.
            bufferCom[0] = (byte)((bodyBytes.length + headerBytes.length)%256);
            bufferCom[1] = (byte)((bodyBytes.length + headerBytes.length)/256);
            randomAccessFile = new RandomAccessFile(apkFile, "rw");
            // The two bytes go at the original end before the file grows, so they sit just ahead
            // of the appended data.
            randomAccessFile.seek(apkFile.length() - 2);
            randomAccessFile.write(bufferCom);
            FileUtil.writeDataToFile(apkFile, bodyBytes, true);
            FileUtil.writeDataToFile(apkFile, headerBytes, true);

            return 0;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(randomAccessFile != null)
            {
                try{randomAccessFile.close();}catch(IOException e){}
            }

        }
        // Any exception is printed and also ends in -1, the same result as a refused duplicate.
        return -1;
    }

    public static ApkExternalInfoWriter readExternalInfo(String apkPath)
    {
        try
        {
            int length = getFileLength(apkPath);
            if(length >= 8)
            {
                ExternalInfoHeader header = ExternalInfoHeader.parse(readBytes(apkPath, length - 8, 8));
                // parse returns null when the magic in the top half does not match, which is how a
                // file without a record is told apart.
                if((header == null) || (header.length < 0))
                {
                    return null;
                }

                // Example: a 1000-byte file whose header says 40 has a total of 48, so 40 body
                // bytes are read starting at offset 952.
                byte[] buffer =
                        readBytes(apkPath, length - header.getTotalLength(), header.getTotalLength() - 8);
                ApkExternalInfoBody body = ApkExternalInfoBody.parseFrom(buffer);
                ApkExternalInfoWriter writer = new ApkExternalInfoWriter(body);
                writer.header = header;
                return writer;
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public ApkExternalInfoBody getBody()
    {
        return this.body;
    }
    public ExternalInfoHeader getHeader()
    {
        return this.header;
    }

    private static int getFileLength(String path)
    {
        int length = 0;
        if (path != null)
        {
            File file = new File(path);
            if (file.exists())
                length = (int)file.length();
        }
        return length;
    }

    private static byte[] readBytes(String path, int offset, int count)
    {
        if (path == null)
            return null;
        File file = new File(path);
        if (!file.exists())
            return null;
        if (count == -1)
            count = (int)file.length();
        if (offset < 0)
            return null;
        if (count <= 0)
            return null;
        if (offset + count > (int)file.length())
            count = (int)file.length() - offset;
        byte[] data = null;
        RandomAccessFile randomAccessFile = null;
        try
        {
            randomAccessFile = new RandomAccessFile(path, "r");
            data = new byte[count];
            randomAccessFile.seek(offset);
            randomAccessFile.readFully(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (randomAccessFile != null)
            {
                try
                {
                    randomAccessFile.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return data;
    }
}
