/*
 * Encodes a reply holding a return code, a list of UserInfo and a list of GrpInfo from the
 * WelvaLia package, at JCE tags 0, 1 and 2. Every field is optional on read. writeTo leaves out
 * either list when it is null, so a message may carry only the code. readFrom lazily fills two
 * static one-element lists, shared across instances, that show the decoder which element type each
 * list holds. equals returns false for null and otherwise compares the three fields with
 * JceUtil.equals.
 */
package QXIN;

import WelvaLia.GrpInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCBumpReportLBSRet extends JceStruct implements Cloneable {

    public int retcode = 0;
    public ArrayList<UserInfo> userlist = null;
    public ArrayList<GrpInfo> grplist = null;

    public SCBumpReportLBSRet() {
        this.setRetcode(retcode);
        this.setUserlist(userlist);
        this.setGrplist(grplist);
    }

    public SCBumpReportLBSRet(int retcode, ArrayList<UserInfo> userlist,
            ArrayList<GrpInfo> grplist) {
        this.setRetcode(retcode);
        this.setUserlist(userlist);
        this.setGrplist(grplist);
    }

    public String className() {
        return "QXIN.SCBumpReportLBSRet";
    }

    public String fullClassName() {
        return "QXIN.SCBumpReportLBSRet";
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public ArrayList<UserInfo> getUserlist() {
        return this.userlist;
    }

    public void setUserlist(ArrayList<UserInfo> userlist) {
        this.userlist = userlist;
    }

    public ArrayList<GrpInfo> getGrplist() {
        return this.grplist;
    }

    public void setGrplist(ArrayList<GrpInfo> grplist) {
        this.grplist = grplist;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCBumpReportLBSRet t = (SCBumpReportLBSRet) o;
        return (JceUtil.equals(this.retcode, t.retcode))
                && (JceUtil.equals(this.userlist, t.userlist))
                && (JceUtil.equals(this.grplist, t.grplist));
    }

    @Override
    public int hashCode() {

        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        // Null lists are skipped instead of written, which pairs with the optional reads of tags 1
        // and 2.
        if (null != this.userlist) {
            _os.write(this.userlist, 1);
        }
        if (null != this.grplist) {
            _os.write(this.grplist, 2);
        }
    }

    static ArrayList<UserInfo> cache_userlist;
    static ArrayList<GrpInfo> cache_grplist;

    @Override
    public void readFrom(JceInputStream _is) {
        // Here retcode is optional, unlike the other replies in this package, so a missing tag 0
        // keeps the current value, which is 0 on a fresh instance.
        this.setRetcode(_is.read(this.retcode, 0, false));
        if (cache_userlist == null) {
            // the sample element tells the reader the list's element type
            cache_userlist = new ArrayList<UserInfo>();
            UserInfo defaultUser = new UserInfo();
            cache_userlist.add(defaultUser);
        }
        this.setUserlist((ArrayList<UserInfo>) _is.read(
                SCBumpReportLBSRet.cache_userlist, 1, false));
        // The same sample-element setup as for userlist, here giving GrpInfo as the element type
        // for tag 2.
        if (cache_grplist == null) {
            cache_grplist = new ArrayList<GrpInfo>();
            GrpInfo defaultGrp = new GrpInfo();
            cache_grplist.add(defaultGrp);
        }
        this.setGrplist((ArrayList<GrpInfo>) _is.read(
                SCBumpReportLBSRet.cache_grplist, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.userlist, "userlist");
        _ds.display(this.grplist, "grplist");
    }
}
