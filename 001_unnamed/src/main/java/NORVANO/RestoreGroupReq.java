/*
 * Carries a single string, sid, as a JCE struct. writeTo encodes it under tag 0, readFrom decodes
 * that same tag as required, equals compares sid through JceUtil, and display prints it with its
 * label.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RestoreGroupReq extends JceStruct  implements Cloneable{
  public String sid = "";

  public RestoreGroupReq() {
    setSid(this.sid);
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    RestoreGroupReq t = (RestoreGroupReq)o;
    return JceUtil.equals(this.sid, t.sid);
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
   * Tag 0 here must match the tag readFrom uses, or a round trip would not restore sid.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.sid, 0);
  }

  /**
   * The read is required, so a stream without tag 0 raises a decode error instead of leaving sid
   * at its empty default.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    setSid(_is.readString(0, true));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.sid, "sid");
  }
}
