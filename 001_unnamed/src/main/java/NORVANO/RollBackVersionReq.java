/*
 * Bundles account info, device info and a version number into a JCE struct under tags 0, 1 and 2.
 * writeTo emits them in that order. readFrom reads all three as required and decodes the two
 * nested structs against static template objects, which are created on first use and then shared
 * by every instance. equals compares the three fields through JceUtil, and display prints each one
 * under its name.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RollBackVersionReq extends JceStruct  implements Cloneable{
  /**
   * Type templates for decoding tags 0 and 1. They are static, so once built, one pair serves all
   * instances.
   */
  static AccInfo defaultUserInfo;
  static DevInf defaultDevInfo;
  public AccInfo userInfo = null;

  public DevInf devInfo = null;

  public int verID = 0;

  /**
   * Routes each default through its setter; userInfo and devInfo start null until a caller sets
   * them or readFrom decodes them.
   */
  public RollBackVersionReq() {
    setUserInfo(this.userInfo);
    setDevInfo(this.devInfo);
    setVerID(this.verID);
  }

  public void setUserInfo(AccInfo userInfo) {
    this.userInfo = userInfo;
  }

  public void setDevInfo(DevInf devInfo) {
    this.devInfo = devInfo;
  }

  public void setVerID(int verID) {
    this.verID = verID;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    RollBackVersionReq t = (RollBackVersionReq)o;
    return JceUtil.equals(this.userInfo, t.userInfo) && JceUtil.equals(this.devInfo, t.devInfo) && JceUtil.equals(this.verID, t.verID);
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

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userInfo, 0);
    _os.write(this.devInfo, 1);
    _os.write(this.verID, 2);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The template must exist before the read call, because the decoder takes the struct type to
    // build from it.
    if (defaultUserInfo == null) {
      defaultUserInfo = new AccInfo();
    }
    setUserInfo((AccInfo)_is.read(defaultUserInfo, 0, true));
    if (defaultDevInfo == null) {
      defaultDevInfo = new DevInf();
    }
    setDevInfo((DevInf)_is.read(defaultDevInfo, 1, true));
    // verID is passed in as its own fallback, but because the read is required, a missing tag 2
    // raises an error instead of returning it.
    setVerID(_is.read(this.verID, 2, true));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.userInfo, "userInfo");
    _ds.display(this.devInfo, "devInfo");
    _ds.display(this.verID, "verID");
  }
}
