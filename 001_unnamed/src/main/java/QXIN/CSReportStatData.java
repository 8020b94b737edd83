/*
 * Holds a statistics report made of a type string and an optional list of string parameters, and
 * encodes it in the JCE tagged form. The type goes under tag 0; it is always written and is
 * required on read. params goes under tag 1; it is left out when null and is optional on read. A
 * static one-element list acts as the element-type template when tag 1 is decoded.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSReportStatData extends JceStruct implements Cloneable {

    /**
     * type stays the empty string and params stays null.
     */
    public CSReportStatData() {
        setType(this.type);
        setParams(this.params);
    }

    public CSReportStatData(String type, ArrayList<String> params) {
        setType(type);
        setParams(params);
    }

    // 必须。 参数类型
    public String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // 非必须。
    public ArrayList<String> params = null;

    public ArrayList<String> getParams() {
        return params;
    }

    public void setParams(ArrayList<String> params) {
        this.params = params;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSReportStatData t = (CSReportStatData) o;
        return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.params, t.params));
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
        _os.write(this.type, 0);
        // A null list is skipped rather than written, which keeps tag 1 absent and lets readFrom
        // treat it as optional.
        if (null != this.params) {
            _os.write(this.params, 1);
        }
    }

    static ArrayList<String> cache_params;

	public String className() {
        return "QXIN.CSReportStatData";
    }

    public String fullClassName() {
        return "QXIN.CSReportStatData";
    }

    public void readFrom(JceInputStream _is) {
        this.setType(_is.readString(0, true));
        // type template for reading the list field
        if (cache_params == null) {
            // Only the element type of this template matters to the stream: the single empty
            // string tells it that tag 1 is a list of strings. The template is created on the
            // first decode and reused by every instance.
            cache_params = new ArrayList<String>();
            String defaultParam = "";
            cache_params.add(defaultParam);
        }
        this.setParams((ArrayList<String>) _is.read(cache_params, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.params, "params");
    }

}
