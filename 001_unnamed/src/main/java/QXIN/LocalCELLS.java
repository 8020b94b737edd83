/*
 * Carries five int fields, mcc, mnc, lac, cellid and rssi, as a JCE struct under tags 0 to 4.
 * writeTo always emits all five and readFrom requires all five, so writer and reader must agree on
 * the full set. Equality compares every field, and hashCode returns 0 after printing a stack
 * trace.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LocalCELLS extends JceStruct implements Cloneable {

    public int mcc = 0;
    public int mnc = 0;
    public int lac = 0;
    public int cellid = 0;
    /**
     * Defaults to -1 rather than 0, so an instance whose rssi was never set can be told apart from
     * one holding 0.
     */
    public int rssi = -1;

    public LocalCELLS() {
        setMcc(mcc);
        setMnc(mnc);
        setLac(lac);
        setCellid(cellid);
        setRssi(rssi);
    }

    public LocalCELLS(int mcc, int mnc, int lac, int cellid, int rssi) {
        setMcc(mcc);
        setMnc(mnc);
        setLac(lac);
        setCellid(cellid);
        setRssi(rssi);
    }

    public String className() {
        return "QXIN.LocalCELLS";
    }

    public String fullClassName() {
        return "QXIN.LocalCELLS";
    }

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc_) {
        mcc = mcc_;
    }

    public int getMnc() {
        return mnc;
    }

    public void setMnc(int mnc_) {
        mnc = mnc_;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(int lac_) {
        lac = lac_;
    }

    public int getCellid() {
        return cellid;
    }

    public void setCellid(int cellid_) {
        cellid = cellid_;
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

        LocalCELLS t = (LocalCELLS) o;
        return JceUtil.equals(mcc, t.mcc) && JceUtil.equals(mnc, t.mnc) && JceUtil.equals(lac, t.lac) && JceUtil.equals(cellid, t.cellid) && JceUtil.equals(rssi, t.rssi);
    }

    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0 for
     * every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone(); if that throws, the assertion flags it when assertions are
     * enabled, and the method returns null.
     */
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
        _os.write(mcc, 0);
        _os.write(mnc, 1);
        _os.write(lac, 2);
        _os.write(cellid, 3);
        _os.write(rssi, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is required, and the current field value is passed as the fallback that the
        // read signature takes. With the default constructor, that fallback is 0 for the first
        // four fields and -1 for rssi.
        setMcc(_is.read(mcc, 0, true));
        setMnc(_is.read(mnc, 1, true));
        setLac(_is.read(lac, 2, true));
        setCellid(_is.read(cellid, 3, true));
        setRssi(_is.read(rssi, 4, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mcc, "mcc");
        _ds.display(mnc, "mnc");
        _ds.display(lac, "lac");
        _ds.display(cellid, "cellid");
        _ds.display(rssi, "rssi");
    }
}
