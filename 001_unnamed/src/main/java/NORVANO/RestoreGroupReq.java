package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request carrying a single string, which is written and read at tag 0.
 */
public final class RestoreGroupReq extends JceStruct  implements Cloneable{
  public String sid = "";

  public RestoreGroupReq() {
    setSid(this.sid);
  }

  public void setSid(String paramString) {
    this.sid = paramString;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null) {
      return false;
    }
    RestoreGroupReq localRestoreGroupReq = (RestoreGroupReq)paramObject;
    return JceUtil.equals(this.sid, localRestoreGroupReq.sid);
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
    // This tag must match the one readFrom uses, because the peer decodes by tag number, not by
    // field order.
    paramJceOutputStream.write(this.sid, 0);
  }

  @Override
  public void readFrom(JceInputStream paramJceInputStream) {
    // This read is required, so a stream without tag 0 fails here instead of leaving sid at its
    // default empty string.
    setSid(paramJceInputStream.readString(0, true));
  }

  @Override
  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.sid, "sid");
  }
}
