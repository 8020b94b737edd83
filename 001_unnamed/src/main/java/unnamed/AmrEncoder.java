/*
 * Java wrapper around a native AMR encoder. init creates native state for mMode and keeps its
 * handle in mEncoderState. encode passes that handle, the mode and the PCM input and AMR output
 * buffers to native code. release frees the state. The mode constants are the plain indices 0 to 8
 * that are passed as req_mode.
 */
package unnamed;

abstract public class AmrEncoder {

    public static final int MR475 = 0;
    public static final int MR515 = 1;
    public static final int MR59 = 2;
    public static final int MR67 = 3;
    public static final int MR74 = 4;
    public static final int MR795 = 5;
    public static final int MR102 = 6;
    public static final int MR122 = 7;
    public static final int MRDTX = 8;

    private static final String LOGTAG = "QQPBAmrEncorder";

    /**
     * Native handle, where 0 means that no state was created or that it has already been released.
     */
    protected int mEncoderState = 0;
    protected int mMode;

    public AmrEncoder(int mode) {
        mMode = mode;
    }

    /**
     * Calls the native exit and clears the stored handle to 0.
     */
    public void release() {
        // The handle is reset to 0 after exit, so a second release, or the release in finalize,
        // does nothing.
        if (mEncoderState != 0) {
            exit(mEncoderState);
            mEncoderState = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }

    public boolean init() {
        // Stream format is passed as 0. A zero handle from the native init counts as failure.
        mEncoderState = init(0, mMode);
        if (mEncoderState != 0) {
            return true;
        } else {
            return false;
        }
    }

    public int encode(byte[] pcm, byte[] amr) {
        // Uses the current handle as it is, so init must have returned true and release must not
        // have run yet.
        return encode(mEncoderState, mMode, pcm, amr);
    }

    protected native int init(int Streamfmt, int req_mode);

    protected native int encode(int state, int req_mode, byte[] pcm, byte[] amr);

    protected native void exit(int state);
}
