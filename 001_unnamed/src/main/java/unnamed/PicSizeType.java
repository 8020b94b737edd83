/*
 * Three picture sizes; getAll returns a separate array copy on each call.
 */
package unnamed;

public enum PicSizeType {

    SMALL_AVATA, LARGE_AVATA, LARGE_ATTACHMENT_PIC;

    public static PicSizeType[] getAll() {
        return PicSizeType.values().clone();
    }
}
