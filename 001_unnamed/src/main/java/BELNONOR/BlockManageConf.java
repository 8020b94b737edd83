/*
 * Holds two integer counts and two optional contact lists as a JCE struct, serialized by field
 * tag: 0 and 1 for the counts, 2 and 3 for the lists. writeTo always emits both counts but skips a
 * list that is null, and readFrom requires the counts while treating the lists as optional. The
 * counts are stored separately and are never derived from the list sizes.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BlockManageConf extends JceStruct implements Cloneable
{
  public int blackcount = 0;
  public int whitecount = 0;
  public ArrayList<QQContact> blacklist = null;
  public ArrayList<QQContact> whitelist = null;
  /**
   * Shared prototype list, built lazily by readFrom, that tells the JCE reader what element type
   * to decode for tag 2.
   */
  static ArrayList<QQContact> cache_blacklist;
  static ArrayList<QQContact> cache_whitelist;

  /**
   * Runs the setters on the field defaults, so a new instance has both counts at 0 and both lists
   * null.
   */
  public BlockManageConf()
  {
    setBlackcount(this.blackcount);
    setWhitecount(this.whitecount);
    setBlacklist(this.blacklist);
    setWhitelist(this.whitelist);
  }

  public BlockManageConf(int blackcount, int whitecount, ArrayList<QQContact> blacklist, ArrayList<QQContact> whitelist)
  {
    setBlackcount(blackcount);
    setWhitecount(whitecount);
    setBlacklist(blacklist);
    setWhitelist(whitelist);
  }

  public String className()
  {
    return "BELNONOR.BlockManageConf";
  }

  /**
   * Compares all four fields through JceUtil, so two instances with equal counts and equal lists
   * are equal.
   */
  public boolean equals(Object other)
  {
    boolean bool = false;
    if (other != null)
    {
      BlockManageConf that = (BlockManageConf)other;
      if ((JceUtil.equals(this.blackcount, that.blackcount)) && (JceUtil.equals(this.whitecount, that.whitecount)) && (JceUtil.equals(this.blacklist, that.blacklist)) && (JceUtil.equals(this.whitelist, that.whitelist)))
        bool = true;
    }
    return bool;
  }

  /**
   * Object.clone copies the fields as they are, so the copy and the original share the same list
   * objects; the result is null if cloning fails.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.blackcount, "blackcount");
    displayer.display(this.whitecount, "whitecount");
    displayer.display(this.blacklist, "blacklist");
    displayer.display(this.whitelist, "whitelist");
  }

  public String fullClassName()
  {
    return "BELNONOR.BlockManageConf";
  }

  public int getBlackcount()
  {
    return this.blackcount;
  }

  public ArrayList<QQContact> getBlacklist()
  {
    return this.blacklist;
  }

  public int getWhitecount()
  {
    return this.whitecount;
  }

  public ArrayList<QQContact> getWhitelist()
  {
    return this.whitelist;
  }

  /**
   * Prints a stack trace and returns 0 for every instance, so all instances land in the same hash
   * bucket.
   */
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream inputStream)
  {
    setBlackcount(inputStream.read(this.blackcount, 0, true));
    setWhitecount(inputStream.read(this.whitecount, 1, true));
    // The prototype holds one empty contact, which gives the reader an element to decode each list
    // entry as; it is built once and reused by every instance.
    if (cache_blacklist == null)
    {
      cache_blacklist = new ArrayList();
      QQContact blackContact = new QQContact();
      cache_blacklist.add(blackContact);
    }
    setBlacklist((ArrayList)inputStream.read(cache_blacklist, 2, false));
    if (cache_whitelist == null)
    {
      cache_whitelist = new ArrayList();
      QQContact whiteContact = new QQContact();
      cache_whitelist.add(whiteContact);
    }
    setWhitelist((ArrayList)inputStream.read(cache_whitelist, 3, false));
  }

  public void setBlackcount(int blackcount)
  {
    this.blackcount = blackcount;
  }

  public void setBlacklist(ArrayList<QQContact> blacklist)
  {
    this.blacklist = blacklist;
  }

  public void setWhitecount(int whitecount)
  {
    this.whitecount = whitecount;
  }

  public void setWhitelist(ArrayList<QQContact> whitelist)
  {
    this.whitelist = whitelist;
  }

  /**
   * Both counts go out even when they are 0, while a null list writes nothing, so a reader finds
   * no tag 2 or 3 for it.
   */
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.blackcount, 0);
    outputStream.write(this.whitecount, 1);
    if (this.blacklist != null)
      outputStream.write(this.blacklist, 2);
    if (this.whitelist != null)
      outputStream.write(this.whitelist, 3);
  }
}
