/*
 * A plain record holding the fields of one attachment row, plus helpers that sort the integer type
 * code into image, document, audio and video groups; the groups do not overlap.
 */
package unnamed;

public class Attachment
{

    public long rowId;
    public long uid;
    public String fileKey;
    public String path;
    public String largePath;
    public int type;
    public int status;
    public int chksum;
    public int refCount;
    public long fileSize;
    public int contentLen;
    public int breakSeq;
    public String largeAttDownloadUrl;
    public int width;
    public int height;
    public int version;

    public boolean isStatusActive()
    {
        // Only status codes 1, 2 and 3 count as active, so a fresh instance, whose status defaults
        // to 0, is not active.
        return status == 3 || status == 1 || status == 2;
    }

    public boolean isImage()
    {
        // Compares directly instead of calling isImageType; both use the same code 3.
        return type == 3;
    }

    public boolean isDocument()
    {
        return isDocumentType(type);
    }

    public boolean isAudio()
    {
        return isAudioType(type);
    }

    public boolean isVideo()
    {
        return isVideoType(type);
    }

    public static boolean isImageType(int type)
    {
        return type == 3;
    }

    public static boolean isDocumentType(int type)
    {
        return type == 4 || type == 8 || type == 9;
    }

    public static boolean isAudioType(int type)
    {
        return type == 5 || type == 6 || type == 7;
    }

    public static boolean isVideoType(int type)
    {
        return type == 10;
    }

    public Attachment()
    {
    }
}
