/*
 * Describes a token type together with the list of vtoken ids it supports, plus a one-byte valid
 * flag, and maps them to JCE tags 0–2. Tag 0 is always written and is required on read. Tag 1 is
 * always written but is optional on read, and tag 2 is written only when the list is non-null. The
 * static cache_vtokenId acts as a shared read prototype for the list.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 厂商支持的vtoken列表
 * 
 */
public final class TokenTypeConf extends JceStruct implements Cloneable {

    /**
     * Field initializers have already run, so this leaves ValidBit and tokenType at 0 and vtokenId
     * null.
     */
    public TokenTypeConf() {
        this.setValidBit(ValidBit);
        this.setTokenType(tokenType);
        this.setVtokenId(vtokenId);
    }

    public String className() {
        return "QXIN.TokenTypeConf";
    }

    public String fullClassName() {
        return "QXIN.TokenTypeConf";
    }

    public TokenTypeConf(byte ValidBit, short tokenType,
            ArrayList<Integer> vtokenId) {
        this.setValidBit(ValidBit);
        this.setTokenType(tokenType);
        this.setVtokenId(vtokenId);
    }

    /**
     * @return byte ValidBit
     */
    public byte getValidBit() {
        return ValidBit;
    }

    /**
     * @param ValidBit
     *            有效位
     */
    public void setValidBit(byte ValidBit) {
        this.ValidBit = ValidBit;
    }

    /**
     * @return short tokenType
     */
    public short getTokenType() {
        return tokenType;
    }

    /**
     * @param tokenType
     *            token类型
     */
    public void setTokenType(short tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * @return ArrayList<Integer> vtokenId
     */
    public ArrayList<Integer> getVtokenId() {
        return vtokenId;
    }

    /**
     * @param vtokenId
     *            该tokentype支持的vtokenId的列表
     */
    public void setVtokenId(ArrayList<Integer> vtokenId) {
        this.vtokenId = vtokenId;
    }

    /**
     * Returns true only when ValidBit, tokenType and vtokenId all match under JceUtil.equals; a
     * null argument is never equal.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        TokenTypeConf t = (TokenTypeConf) o;
        return (JceUtil.equals(this.ValidBit, t.ValidBit)
                && JceUtil.equals(this.tokenType, t.tokenType) && JceUtil
                    .equals(this.vtokenId, t.vtokenId));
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ValidBit, 0);
        _os.write(this.tokenType, 1);
        if (null != this.vtokenId) {
            _os.write(this.vtokenId, 2);
        }
    }

    /**
     * Reading ValidBit with required set to true means a stream lacking tag 0 is rejected. A
     * missing tag 1 keeps tokenType at its current value, which is passed in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.setValidBit(this.ValidBit = _is.read(this.ValidBit, 0, true));
        this.setTokenType(this.tokenType = (short) _is.read(this.tokenType, 1,
                false));
        // Lazily builds a single-element Integer list that tells the reader tag 2 holds integers;
        // it is created once and shared by every instance.
        if (null == cache_vtokenId) {
            cache_vtokenId = new ArrayList<Integer>();
            cache_vtokenId.add(0);
        }
        this.setVtokenId((ArrayList<Integer>) _is.read(this.cache_vtokenId, 2,
                false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ValidBit, "ValidBit");
        _ds.display(this.tokenType, "tokenType");
        _ds.display(this.vtokenId, "vtokenId");
    }

    public byte ValidBit = 0;
    public short tokenType = 0;
    public ArrayList<Integer> vtokenId = null;

    static ArrayList<Integer> cache_vtokenId;
}
