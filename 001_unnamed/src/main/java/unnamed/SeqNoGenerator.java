/*
 * Issues increasing ints starting at 1 under the instance lock; reset goes back to 1.
 */
package unnamed;

public class SeqNoGenerator {

    private int seqNo = 1;

    public SeqNoGenerator() {
    }

    public void reset() {
        Logger.debug("sdk_io", "seqNo reset");
        seqNo = 1;
    }

    public synchronized int nextSeqNo() {
        return seqNo++;
    }
}
