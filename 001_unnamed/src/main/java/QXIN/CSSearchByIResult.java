/*
 * Wraps a search result as a list of strings under JCE tag 0, which writeTo always emits and
 * readFrom requires. Decoding uses a lazily built static list holding one empty string as the type
 * template, so the stream knows to produce a list of strings.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 搜索的结果 *
 */
public final class CSSearchByIResult extends JceStruct implements Cloneable {

    /**
     * interResult stays null until it is set, and writeTo passes it to the stream with no null
     * check.
     */
    public CSSearchByIResult() {
        setInterResult(this.interResult);
    }

    public CSSearchByIResult(ArrayList<String> interResult) {
        setInterResult(interResult);
    }

    // 必须。
    public ArrayList<String> interResult = null;

    public ArrayList<String> getInterResult() {
        return interResult;
    }

    public void setInterResult(ArrayList<String> interResult) {
        this.interResult = interResult;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSSearchByIResult t = (CSSearchByIResult) o;
        return (JceUtil.equals(this.interResult, t.interResult));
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
        _os.write(this.interResult, 0);
    }

    static ArrayList<String> cache_interResult;

	public String className() {
        return "QXIN.CSSearchByIResult";
    }

    public String fullClassName() {
        return "QXIN.CSSearchByIResult";
    }

    public void readFrom(JceInputStream _is) {
        // type template for reading the list field
        if (cache_interResult == null) {
            cache_interResult = new ArrayList<String>();
            String defaultResult = "";
            cache_interResult.add(defaultResult);
        }
        // Tag 0 is read as required, so the stream reports a message without it as an error
        // instead of yielding a null list.
        this.setInterResult((ArrayList<String>) _is.read(cache_interResult, 0, true));
    }

    /**
     * Prints the list under the name interResult at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.interResult, "interResult");
    }

}
