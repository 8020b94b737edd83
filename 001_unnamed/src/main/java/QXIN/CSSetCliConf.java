/*
 * Carries a client configuration update that holds one optional TokenTypeConf under JCE tag 0.
 * writeTo omits the tag when the field is null, and readFrom reads the tag as optional. On the
 * first decode, readFrom builds a static empty TokenTypeConf that tells the stream which struct
 * type to read.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 设置客户端配置 *
 */
public final class CSSetCliConf extends JceStruct implements Cloneable {

    /**
     * tokenTypeConf stays null, so writeTo produces no fields at all.
     */
    public CSSetCliConf() {
        setTokenTypeConf(this.tokenTypeConf);
    }

    public CSSetCliConf(TokenTypeConf tokenTypeConf) {
        setTokenTypeConf(tokenTypeConf);
    }

    // 非必须。
    public TokenTypeConf tokenTypeConf = null;

    public TokenTypeConf getTokenTypeConf() {
        return tokenTypeConf;
    }

    public void setTokenTypeConf(TokenTypeConf tokenTypeConf) {
        this.tokenTypeConf = tokenTypeConf;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSSetCliConf t = (CSSetCliConf) o;
        return (JceUtil.equals(this.tokenTypeConf, t.tokenTypeConf));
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
        if (null != this.tokenTypeConf) {
            _os.write(this.tokenTypeConf, 0);
        }
    }

    static TokenTypeConf cache_tokenTypeConf;

	/**
	 * className and fullClassName return the same literal, which must follow any rename of the
	 * package or class.
	 */
	public String className() {
        return "QXIN.CSSetCliConf";
    }

    public String fullClassName() {
        return "QXIN.CSSetCliConf";
    }

    public void readFrom(JceInputStream _is) {
        // The template is created lazily and then reused by every instance of this class.
        if (cache_tokenTypeConf == null) {
            cache_tokenTypeConf = new TokenTypeConf();
        }
        this.setTokenTypeConf((TokenTypeConf) _is.read(cache_tokenTypeConf, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tokenTypeConf, "tokenTypeConf");
    }

}
