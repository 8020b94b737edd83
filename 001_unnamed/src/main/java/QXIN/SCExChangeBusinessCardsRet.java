/*
 * Carries the reply to a business-card exchange: a return code plus one IdInfo list of accounts
 * whose exchange succeeded and one of accounts whose exchange failed. writeTo encodes the three
 * fields under JCE tags 0, 1 and 2, and readFrom decodes them from the same tags, so the two
 * methods must change together. Tags 0 and 1 are required when reading and tag 2 is optional.
 * display renders the same three fields as named text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 交换结果列表，返回客户端
 */

public final class SCExChangeBusinessCardsRet extends JceStruct implements Cloneable {
    public int iRetCode = 0;

    /**
     * 交换成功的账号列表
     */
    public ArrayList<IdInfo> successUsrIdList = null;

    /**
     * 交换失败的账号列表
     */
    public ArrayList<IdInfo> failedUsrIdList = null;

    /**
     * Passes each field's initial value through its setter, so a new instance has a return code of
     * 0 and both lists null.
     */
    public SCExChangeBusinessCardsRet() {
        setIRetCode(this.iRetCode);
        setSuccessUsrIdList(this.successUsrIdList);
        setFailedUsrIdList(this.failedUsrIdList);
    }

    public SCExChangeBusinessCardsRet(int iRetCode, ArrayList<IdInfo> successUsrIdList, ArrayList<IdInfo> failedUsrIdList) {
        setIRetCode(iRetCode);
        setSuccessUsrIdList(successUsrIdList);
        setFailedUsrIdList(failedUsrIdList);
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<IdInfo> getSuccessUsrIdList() {
        return this.successUsrIdList;
    }

    public void setSuccessUsrIdList(ArrayList<IdInfo> successUsrIdList) {
        this.successUsrIdList = successUsrIdList;
    }

    public ArrayList<IdInfo> getFailedUsrIdList() {
        return this.failedUsrIdList;
    }

    public void setFailedUsrIdList(ArrayList<IdInfo> failedUsrIdList) {
        this.failedUsrIdList = failedUsrIdList;
    }


    /**
     * A null argument gives false; otherwise the code and both lists must all match as JceUtil
     * compares them.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        SCExChangeBusinessCardsRet t = (SCExChangeBusinessCardsRet) o;
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.successUsrIdList, t.successUsrIdList) && JceUtil.equals(this.failedUsrIdList, t.failedUsrIdList)) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        _os.write(this.successUsrIdList, 1);
        // Tag 2 is optional in readFrom, so a reply with no failed list still decodes when this
        // tag is left out.
        if (this.failedUsrIdList != null) {
            _os.write(this.failedUsrIdList, 2);
        }
    }

    /**
     * Static prototype lists shared by all instances; the single element in each tells the JCE
     * reader which element type to decode.
     */
    static ArrayList<IdInfo> cache_successUsrIdList;

    static ArrayList<IdInfo> cache_failedUsrIdList;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a stream without it makes decoding fail instead of keeping the
        // default 0.
        setIRetCode(_is.read(this.iRetCode, 0, true));
        // Build the prototype on the first decode only; later decodes reuse it.
        if (cache_successUsrIdList == null) {
            cache_successUsrIdList = new ArrayList<IdInfo>();
            IdInfo placeholder = new IdInfo();
            cache_successUsrIdList.add(placeholder);
        }
        setSuccessUsrIdList((ArrayList<IdInfo>) (_is.read(cache_successUsrIdList, 1, true)));
        if (cache_failedUsrIdList == null) {
            cache_failedUsrIdList = new ArrayList<IdInfo>();
            IdInfo placeholder = new IdInfo();
            cache_failedUsrIdList.add(placeholder);
        }
        // Read as optional, matching writeTo, which leaves tag 2 out when the failed list is null.
        setFailedUsrIdList((ArrayList<IdInfo>) (_is.read(cache_failedUsrIdList, 2, false)));
    }


    /**
     * Appends each field and its name to the builder at the given indent level, in the same order
     * as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.successUsrIdList, "successUsrIdList");
        _ds.display(this.failedUsrIdList, "failedUsrIdList");
    }


    public String className() {
        return "QXIN.SCExChangeBusinessCardsRet";
    }


    /**
     * 全路径类名
     */
    public String fullClassName() {
        return "QXIN.SCExChangeBusinessCardsRet";
    }

}
