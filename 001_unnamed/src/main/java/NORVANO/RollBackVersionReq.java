package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request naming an account, a device and a version number, at tags 0, 1 and 2.
 */
public final class RollBackVersionReq extends JceStruct  implements Cloneable{
  /**
   * Prototypes created lazily on the first decode and shared across all instances; they only tell
   * the stream which struct type to build.
   */
  static AccInfo defaultUserInfo;
  static DevInf defaultDevInfo;
  public AccInfo userInfo = null;

  public DevInf devInfo = null;

  public int verID = 0;

  /**
   * Both object fields start null and get values only through their setters or through readFrom.
   */
  public RollBackVersionReq() {
    setUserInfo(this.userInfo);
    setDevInfo(this.devInfo);
    setVerID(this.verID);
  }

  public void setUserInfo(AccInfo paramAccInfo) {
    this.userInfo = paramAccInfo;
  }

  public void setDevInfo(DevInf paramDevInf) {
    this.devInfo = paramDevInf;
  }

  public void setVerID(int paramInt) {
    this.verID = paramInt;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null) {
      return false;
    }
    RollBackVersionReq localRollBackVersionReq = (RollBackVersionReq)paramObject;
    return JceUtil.equals(this.userInfo, localRollBackVersionReq.userInfo) && JceUtil.equals(this.devInfo, localRollBackVersionReq.devInfo) && JceUtil.equals(this.verID, localRollBackVersionReq.verID);
  }

  @Override
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception localException) {
      localException.printStackTrace();
    }return 0;
  }

  @Override
  public Object clone() {
    Object localObject = null;
    try {
      Object o = super.clone();
      localObject = o;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {
      assert (false);
    }
    return localObject;
  }

  @Override
  public void writeTo(JceOutputStream paramJceOutputStream) {
    // The write order follows the tag numbers, and each tag must equal the one used for the same
    // field in readFrom.
    paramJceOutputStream.write(this.userInfo, 0);
    paramJceOutputStream.write(this.devInfo, 1);
    paramJceOutputStream.write(this.verID, 2);
  }

  @Override
  public void readFrom(JceInputStream paramJceInputStream) {
    if (defaultUserInfo == null) {
      defaultUserInfo = new AccInfo();
    }
    // All three tags are required, so a missing one aborts decoding at that point, with the fields
    // read before it already set.
    setUserInfo((AccInfo)paramJceInputStream.read(defaultUserInfo, 0, true));
    if (defaultDevInfo == null) {
      defaultDevInfo = new DevInf();
    }
    setDevInfo((DevInf)paramJceInputStream.read(defaultDevInfo, 1, true));
    // The current value of verID is passed only as the type hint for reading an int.
    setVerID(paramJceInputStream.read(this.verID, 2, true));
  }

  @Override
  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.userInfo, "userInfo");
    localJceDisplayer.display(this.devInfo, "devInfo");
    localJceDisplayer.display(this.verID, "verID");
  }
}
