/*
 * Pairs a mac string with an int rssi, which defaults to -1, as a JCE struct under tags 0 and 1.
 * Both tags are written on every call and both are required on read. Equality compares the two
 * fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LocalWIFIS extends JceStruct implements Cloneable {

    public String mac = "";
    public int rssi = -1;

    public LocalWIFIS() {
        setMac(mac);
        setRssi(rssi);
    }

    public LocalWIFIS(String mac, int rssi) {
        setMac(mac);
        setRssi(rssi);
    }

    public String className() {
        return "QXIN.LocalWIFIS";
    }

    public String fullClassName() {
        return "QXIN.LocalWIFIS";
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac_) {
        mac = mac_;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi_) {
        rssi = rssi_;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LocalWIFIS t = (LocalWIFIS) o;
        return JceUtil.equals(mac, t.mac) && JceUtil.equals(rssi, t.rssi);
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
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // mac is written without a null check, matching readFrom, which requires tag 0.
        _os.write(mac, 0);
        _os.write(rssi, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads mac by tag 0 first, then rssi by tag 1, passing the current rssi as the fallback.
        setMac(_is.readString(0, true));
        setRssi(_is.read(rssi, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mac, "mac");
        _ds.display(rssi, "rssi");
    }
}
