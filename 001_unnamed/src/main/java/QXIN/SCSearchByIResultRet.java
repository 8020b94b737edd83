/*
 * Holds a search result as a list of strings, serialized as the required JCE tag 0. On reading, a
 * static template list holding one empty string tells the stream to decode string elements.
 * equals, clone and display all use that single list.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCSearchByIResultRet extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCSearchByIResultRet";
    }

    public String fullClassName() {
        return "QXIN.SCSearchByIResultRet";
    }

    /**
     * setResult receives the initializer value, so result remains null on a fresh instance.
     */
    public SCSearchByIResultRet() {
        this.setResult(result);
    }

    public SCSearchByIResultRet(ArrayList<String> result) {
        this.setResult(result);
    }


    /**
     * 搜索结果
     */
    public ArrayList<String> result = null;

    public ArrayList<String> getResult() {
        return result;
    }

    public void setResult(ArrayList<String> result) {
        this.result = result;

    }

    /**
     * Compares the result lists through JceUtil; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSearchByIResultRet t = (SCSearchByIResultRet) o;
        return (JceUtil.equals(this.result, t.result));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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
     * Shallow copy, so both objects share one result list.
     */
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
        _os.write(this.result, 0);
    }

    /**
     * Lazily built and shared across instances; the single empty-string element exists only as a
     * type template.
     */
    static ArrayList<String> cacheResult;

    public void readFrom(JceInputStream _is) {
        if (null == cacheResult) {
            cacheResult = new ArrayList<String>();
            String _tmp_cacheResult = "";
            cacheResult.add(_tmp_cacheResult);
        }

        // A missing tag 0 fails the decode because the read is required.
        this.setResult((ArrayList<String>) _is.read(cacheResult, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
    }

}
