/*
 * Carries a single SoftKey, serialized through the JCE tagged binary format at tag 1, which
 * writeTo and readFrom must both use. readFrom decodes against a shared prototype SoftKey, and
 * display renders the field as text.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SoftReportInfo extends JceStruct
  implements Cloneable
{
  static SoftKey cacheSoftkey;
  public SoftKey softkey = null;

  public String className()
  {
    return "BELNONOR.SoftReportInfo";
  }

  public String fullClassName()
  {
    return "BELNONOR.SoftReportInfo";
  }

  public SoftReportInfo()
  {
    setSoftkey(this.softkey);
  }

  public SoftReportInfo(SoftKey softkey)
  {
    setSoftkey(softkey);
  }

  public SoftKey getSoftkey()
  {
    return this.softkey;
  }

  public void setSoftkey(SoftKey softkey)
  {
    this.softkey = softkey;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    // The cast throws ClassCastException for an object of another type rather than returning
    // false.
    SoftReportInfo other = (SoftReportInfo)o;
    return JceUtil.equals(this.softkey, other.softkey);
  }

  @Override
  public int hashCode()
  {
    // Always prints a stack trace and returns 0, so every instance hashes alike.
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return 0;
  }

  @Override
  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream os)
  {
    os.write(this.softkey, 1);
  }

  @Override
  public void readFrom(JceInputStream is)
  {
    // The prototype is created once and shared by all instances; the true flag marks tag 1 as
    // required, so a stream lacking it fails to decode.
    if (cacheSoftkey == null)
      cacheSoftkey = new SoftKey();
    setSoftkey((SoftKey)is.read(cacheSoftkey, 1, true));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.softkey, "softkey");
  }
}
