/*
 * Group entry holding a group name at tag 0 and an optional list of string ids at tag 1. writeTo
 * always writes the name and writes the list only when it is non-null. readFrom requires the name
 * and accepts a missing list. equals compares both fields, display labels the name as "groupName",
 * and hashCode returns 0 for every instance after printing a stack trace.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GROUPITEM extends JceStruct implements Cloneable {
    /**
     * Template list whose one empty-string element marks tag 1 as a list of strings for the
     * decoder. It is created on the first decode and shared by all instances.
     */
    static ArrayList<String> cache_idList = null;
    public ArrayList<String> idList;
    public String strGroupName;

    public GROUPITEM() {
        this.strGroupName = "";
        this.idList = null;
        setGroupName(this.strGroupName);
        setIdList(this.idList);
    }

    public void setGroupName(String strGroupName2) {
        this.strGroupName = strGroupName2;
    }

    public void setIdList(ArrayList<String> idList2) {
        this.idList = idList2;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == null) {
            return false;
        }
        GROUPITEM groupitem = (GROUPITEM) o;
        if (JceUtil.equals(this.strGroupName, groupitem.strGroupName) && JceUtil.equals(this.idList, groupitem.idList)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.strGroupName, 0);
        if (this.idList != null) {
            jceOutputStream.write(this.idList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The name is required, so a stream without tag 0 raises a decode error.
        setGroupName(jceInputStream.readString(0, true));
        if (cache_idList == null) {
            cache_idList = new ArrayList<>();
            cache_idList.add("");
        }
        // Tag 1 is optional, so a group sent without ids decodes without error, and idList is set
        // to whatever the stream yields for a missing tag.
        setIdList((ArrayList) jceInputStream.read(cache_idList, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.strGroupName, "groupName");
        jceDisplayer.display(this.idList, "idList");
    }
}
