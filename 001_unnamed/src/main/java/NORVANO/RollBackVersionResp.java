package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response carrying only an int result code at tag 0.
 */
public final class RollBackVersionResp extends JceStruct  implements Cloneable{
  public int result = 0;

  public RollBackVersionResp() {
    setResult(this.result);
  }

  public void setResult(int paramInt) {
    this.result = paramInt;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null) {
      return false;
    }
    RollBackVersionResp localRollBackVersionResp = (RollBackVersionResp)paramObject;
    return JceUtil.equals(this.result, localRollBackVersionResp.result);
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
    // Tag 0 is shared with readFrom, so renumbering it on one side alone breaks decoding.
    paramJceOutputStream.write(this.result, 0);
  }

  @Override
  public void readFrom(JceInputStream paramJceInputStream) {
    // This read is required, so an empty message fails instead of yielding a result of 0.
    setResult(paramJceInputStream.read(this.result, 0, true));
  }

  @Override
  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.result, "result");
  }
}
