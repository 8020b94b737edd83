package unnamed;

/**
 * Picture limits of the message screens: the side of a picture thumbnail in the message list, and
 * the largest picture (in bytes) sent in a picture message.
 */
public final class ImageSizeConfig {

    /** Longest side, in pixels, of a picture shown in a message bubble. */
    public static int maxCount = 150;

    /** Size limit of an MMS message (the carriers' usual 300 KB). */
    private static final int MAX_MESSAGE_SIZE = 300 * 1024;

    private ImageSizeConfig() {
    }

    /** Largest picture, in bytes, that goes into a picture message without recompressing. */
    public static int getMaxSize() {
        return MAX_MESSAGE_SIZE;
    }
}
