/*
 * Holds one category record made of an id, a name, a version time and a sequence number, which JCE
 * streams encode by tag. writeTo emits the four fields as tags 0 to 3, readFrom decodes them in
 * that same order, and display prints them for debugging.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 分类详细信息
 */
public final class CategoryInfo extends JceStruct
{
  public int classid = 0;

  /**
   * 分类名称
   */
  public String name = "";

  public int vertime = 0;

  public int seq = 0;

  public String className()
  {
    return "BELNONOR.CategoryInfo";
  }

  /**
   * Passes the field defaults through the setters, so a new instance starts with 0, an empty name,
   * 0 and 0.
   */
  public CategoryInfo()
  {
    this.setClassid(this.classid);
    this.setName(this.name);
    this.setVertime(this.vertime);
    this.setSeq(this.seq);
  }

  public CategoryInfo(int classid, String name, int vertime, int seq)
  {
    this.setClassid(classid);
    this.setName(name);
    this.setVertime(vertime);
    this.setSeq(seq);
  }

  public int getClassid()
  {
    return this.classid;
  }

  public void setClassid(int classid)
  {
    this.classid = classid;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getVertime()
  {
    return this.vertime;
  }

  public void setVertime(int vertime)
  {
    this.vertime = vertime;
  }

  public int getSeq()
  {
    return this.seq;
  }

  public void setSeq(int seq)
  {
    this.seq = seq;
  }

  @Override
  public boolean equals(Object o)
  {
    // Fields are compared one by one, and two records are equal only when all four match.
    CategoryInfo t = (CategoryInfo) o;
    return (JceUtil.equals(this.classid, t.classid))
        && (JceUtil.equals(this.name, t.name))
        && (JceUtil.equals(this.vertime, t.vertime))
        && (JceUtil.equals(this.seq, t.seq));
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
    // These tag numbers must match the ones in readFrom and in any peer that decodes this record.
    os.write(this.classid, 0);
    os.write(this.name, 1);
    os.write(this.vertime, 2);
    os.write(this.seq, 3);
  }

  @Override
  public void readFrom(JceInputStream is)
  {
    // Tags 0 to 2 are required. seq at tag 3 is optional, and its current field value is passed as
    // the fallback for when that tag is absent.
    this.setClassid(is.read(this.classid, 0, true));
    this.setName(is.readString(1, true));
    this.setVertime(is.read(this.vertime, 2, true));
    this.setSeq(is.read(this.seq, 3, false));
  }

  @Override
  public void display(StringBuilder os, int level)
  {
    JceDisplayer ds = new JceDisplayer(os, level);
    ds.display(this.classid, "classid");
    ds.display(this.name, "name");
    ds.display(this.vertime, "vertime");
    ds.display(this.seq, "seq");
  }
}
