/*
 * Holds a reconnect request made of an opaque byte payload and a network type, and converts it to
 * and from the JCE tagged binary form. writeTo puts stuff under tag 0 and network under tag 1, and
 * readFrom reads the same tags back, so the two methods must change together. readFrom requires
 * stuff to be present. If tag 1 is missing, readFrom keeps the current network value.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 客户端重连请求  *
 */
public final class CSReConnected extends JceStruct implements Cloneable {

    /**
     * Field initializers have already run at this point, so these calls store the same defaults:
     * stuff stays null and network keeps the default network type.
     */
    public CSReConnected() {
        setStuff(this.stuff);
        setNetwork(this.network);
    }

    public CSReConnected(byte[] stuff, int network) {
        setStuff(stuff);
        setNetwork(network);
    }

    // 必须。 此处是recall过程需要的stuff
    public byte stuff[] = null;

    public byte[] getStuff() {
        return stuff;
    }

    public void setStuff(byte[] stuff) {
        this.stuff = stuff;
    }

    // 非必须。 网络类型
    public int network = Network.Net_DFT.value();

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSReConnected t = (CSReConnected) o;
        return (JceUtil.equals(this.stuff, t.stuff) && JceUtil.equals(this.network, t.network));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stuff, 0);
        _os.write(this.network, 1);
    }

    static byte[] cache_stuff;

    static int cache_network;

	public String className() {
        return "QXIN.CSReConnected";
    }

    public String fullClassName() {
        return "QXIN.CSReConnected";
    }

    public void readFrom(JceInputStream _is) {
        // type template for reading the byte array field
        if (cache_stuff == null) {
            // This one-element byte array serves only as a type template that tells the stream to
            // decode tag 0 as bytes. It is built once and shared by all instances.
            cache_stuff = new byte[1];
            byte defaultByte = (byte)0;
            cache_stuff[0]=defaultByte;
        }
        this.setStuff((byte[]) _is.read(cache_stuff, 0, true));
        this.setNetwork(_is.read(this.network, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stuff, "stuff");
        _ds.display(this.network, "network");
    }

}
