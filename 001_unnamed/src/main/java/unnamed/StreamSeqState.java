/*
 * Per-id sequence pair; new instances start at send 0, ack 1.
 */
package unnamed;

/*
 * 流水号工具类
 */
public class StreamSeqState
{
    public short sendSeq;
    public short ackSeq;

    public StreamSeqState()
    {
        sendSeq = 0;
        ackSeq = 1;
    }
}
