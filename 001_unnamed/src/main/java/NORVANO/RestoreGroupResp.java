/*
 * Holds a result code and a list of group entries as a JCE struct, with result under tag 0 and
 * groupList under tag 1. readFrom reads both as required and decodes the list against a static
 * template list holding one GROUPITEM, which is built on the first decode and reused after that.
 * equals compares both fields through JceUtil, and display prints them labeled.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RestoreGroupResp extends JceStruct  implements Cloneable{
  /**
   * Shared by every instance and left null until the first readFrom fills it; the decoder only
   * uses it to learn the element type.
   */
  static ArrayList defaultGroupList;
  public ArrayList groupList = null;

  public int result = 0;

  public RestoreGroupResp() {
    setResult(this.result);
    setGroupList(this.groupList);
  }

  public void setResult(int result) {
    this.result = result;
  }

  public void setGroupList(ArrayList groupList) {
    this.groupList = groupList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    RestoreGroupResp t = (RestoreGroupResp)o;
    return JceUtil.equals(this.result, t.result) && JceUtil.equals(this.groupList, t.groupList);
  }

  @Override
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }return 0;
  }

  @Override
  public Object clone() {
    Object result = null;
    try {
      Object o = super.clone();
      result = o;
    }
    catch (CloneNotSupportedException ex) {
      assert (false);
    }
    return result;
  }

  /**
   * result is written before groupList, in ascending tag order, which is the same order readFrom
   * reads them back.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.result, 0);
    _os.write(this.groupList, 1);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    setResult(_is.read(this.result, 0, true));
    // One-time lazy setup: after the first decode, later calls skip this block and reuse the same
    // template list.
    if (defaultGroupList == null) {
      // prototype list whose single element tells the decoder the element type
      defaultGroupList = new ArrayList();
      GROUPITEM defaultItem = new GROUPITEM();
      defaultGroupList.add(defaultItem);
    }
    setGroupList((ArrayList)_is.read(defaultGroupList, 1, true));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.result, "result");
    _ds.display(this.groupList, "groupList");
  }
}
