/*
 * Base for packets, keeping the packet type passed at construction.
 */
package unnamed;

public abstract class BasePacket {
    protected int packetType;

    public BasePacket(int preamble) {
        this.packetType = preamble;
    }
}
