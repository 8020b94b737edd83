/*
 * Mutable record for one piece of a stream transfer. It holds the target id and stream type, the
 * byte offset and length of the data, and the index out of total. A complete flag marks the last
 * piece.
 */
package unnamed;

import QXIN.STM_TYPE;

public class StmTransferInfo {
    private QxinId target;
    private STM_TYPE stmType;
    private long offset;
    private long length;
    private boolean complete;
    private byte[] data;
    private int index;
    private int total;

    private long startTime;

    public QxinId getTarget() {
        return target;
    }

    public void setTarget(QxinId target) {
        this.target = target;
    }

    public STM_TYPE getStmType() {
        return stmType;
    }

    public void setStmType(STM_TYPE stmType) {
        this.stmType = stmType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The array is stored by reference, not copied, so later changes to it show through getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getStartTime() {
        return startTime;
    }
}
