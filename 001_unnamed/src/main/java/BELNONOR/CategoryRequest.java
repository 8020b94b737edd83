/*
 * Request message carrying a version time and a per-category count. JCE streams encode them with
 * vertime at tag 0 and numperclass at tag 1, and writeTo and readFrom must agree on these tags.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取资源分类的信息
 */
public final class CategoryRequest extends JceStruct
{
  public int vertime = 0;

  public int numperclass = 0;

  public String className()
  {
    return "BELNONOR.CategoryRequest";
  }

  /**
   * Sets both fields to 0 through the setters.
   */
  public CategoryRequest()
  {
    this.setVertime(this.vertime);
    this.setNumperclass(this.numperclass);
  }

  public CategoryRequest(int vertime, int numperclass)
  {
    this.setVertime(vertime);
    this.setNumperclass(numperclass);
  }

  public int getVertime()
  {
    return this.vertime;
  }

  public void setVertime(int vertime)
  {
    this.vertime = vertime;
  }

  public int getNumperclass()
  {
    return this.numperclass;
  }

  public void setNumperclass(int numperclass)
  {
    this.numperclass = numperclass;
  }

  @Override
  public boolean equals(Object o)
  {
    CategoryRequest t = (CategoryRequest) o;
    // Two requests are equal only when both ints match.
    return (JceUtil.equals(this.vertime, t.vertime))
        && (JceUtil.equals(this.numperclass, t.numperclass));
  }

  @Override
  public Object clone()
  {
    Object o = null;
    try
    {
      // Returns a shallow field copy made by object cloning.
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream os)
  {
    os.write(this.vertime, 0);
    os.write(this.numperclass, 1);
  }

  @Override
  public void readFrom(JceInputStream is)
  {
    // vertime is required. numperclass is optional, so a stream without tag 1 leaves the passed
    // current value, which is 0 on a fresh instance.
    this.setVertime(is.read(this.vertime, 0, true));
    this.setNumperclass(is.read(this.numperclass, 1, false));
  }

  @Override
  public void display(StringBuilder os, int level)
  {
    JceDisplayer ds = new JceDisplayer(os, level);
    ds.display(this.vertime, "vertime");
    ds.display(this.numperclass, "numperclass");
  }
}
