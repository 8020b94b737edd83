/*
 * Wraps a single int result in a JCE struct. writeTo writes it under tag 0, readFrom reads tag 0
 * as required, equals compares it through JceUtil, and display prints it with the label result.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RollBackVersionResp extends JceStruct  implements Cloneable{
  public int result = 0;

  public RollBackVersionResp() {
    setResult(this.result);
  }

  public void setResult(int result) {
    this.result = result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    RollBackVersionResp t = (RollBackVersionResp)o;
    return JceUtil.equals(this.result, t.result);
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
   * Only tag 0 is emitted, and readFrom expects exactly that tag back.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.result, 0);
  }

  /**
   * The current result is handed in as the fallback, but with required set to true, a stream
   * without tag 0 raises a decode error instead.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    setResult(_is.read(this.result, 0, true));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.result, "result");
  }
}
