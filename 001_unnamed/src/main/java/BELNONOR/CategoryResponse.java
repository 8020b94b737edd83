/*
 * Response message pairing a version time with a list of CategoryInfo records, which JCE streams
 * encode as tags 0 and 1. readFrom uses a static prototype list to tell the stream what element
 * type the list holds.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CategoryResponse extends JceStruct
{
  public int vertime = 0;

  /**
   * 资源分类列表
   */
  public ArrayList<CategoryInfo> classvec = null;

  public String className()
  {
    return "BELNONOR.CategoryResponse";
  }

  public CategoryResponse()
  {
    this.setVertime(this.vertime);
    this.setClassvec(this.classvec);
  }

  public CategoryResponse(int vertime, ArrayList<CategoryInfo> classvec)
  {
    this.setVertime(vertime);
    this.setClassvec(classvec);
  }

  public int getVertime()
  {
    return this.vertime;
  }

  public void setVertime(int vertime)
  {
    this.vertime = vertime;
  }

  public ArrayList<CategoryInfo> getClassvec()
  {
    return this.classvec;
  }

  public void setClassvec(ArrayList<CategoryInfo> classvec)
  {
    this.classvec = classvec;
  }

  @Override
  public boolean equals(Object o)
  {
    CategoryResponse t = (CategoryResponse) o;
    return (JceUtil.equals(this.vertime, t.vertime))
        && (JceUtil.equals(this.classvec, t.classvec));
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
      assert false;
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream os)
  {
    os.write(this.vertime, 0);
    // Tag 1 is written only when the list exists, which matches readFrom treating that tag as
    // optional.
    if (this.classvec != null)
    {
      os.write(this.classvec, 1);
    }
  }

  /**
   * Shared by all instances and built lazily on the first read. Its single CategoryInfo element
   * serves only as a type template for decoding.
   */
  static ArrayList<CategoryInfo> cache_classvec;

  @Override
  public void readFrom(JceInputStream is)
  {
    this.setVertime(is.read(this.vertime, 0, true));
    if (cache_classvec == null)
    {
      cache_classvec = new ArrayList<CategoryInfo>();
      CategoryInfo item = new CategoryInfo();
      cache_classvec.add(item);
    }
    // The decoded list replaces classvec, and the cast to the element type is unchecked.
    this.setClassvec((ArrayList<CategoryInfo>) (is
        .read(cache_classvec, 1, false)));
  }

  @Override
  public void display(StringBuilder os, int level)
  {
    JceDisplayer ds = new JceDisplayer(os, level);
    ds.display(this.vertime, "vertime");
    ds.display(this.classvec, "classvec");
  }
}
