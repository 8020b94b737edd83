/*
 * Wraps a single integer-to-integer map and encodes it as a JCE struct at tag 0, which is always
 * written and read as required. readFrom decodes through a class-wide template map created on its
 * first call and reused afterwards. MAP_YunXinStatInfo has the same layout under its own class
 * name.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MAP_StatInfo extends JceStruct implements Cloneable
{

  /**
   * The map starts null, and writeTo does not check it, so set ikv before encoding.
   */
  public MAP_StatInfo()
  {
    ikv = null;
    setIkv(ikv);
  }

  public MAP_StatInfo(Map<Integer, Integer> map)
  {
    ikv = null;
    setIkv(map);
  }

  public String className()
  {
    return "BELNONOR.MAP_StatInfo";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_StatInfo";
  }

  public Map<Integer, Integer> getIkv()
  {
    return ikv;
  }

  public void setIkv(Map<Integer, Integer> map)
  {
    ikv = map;
  }

  /**
   * True only when both maps match under JceUtil.equals; null input gives false.
   */
  public boolean equals(Object o)
  {
    if(o == null)
      return false;
    MAP_StatInfo t = (MAP_StatInfo)o;
    return JceUtil.equals(ikv, t.ikv);
  }

  public int hashCode()
  {
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return i;
  }

  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch(CloneNotSupportedException ex)
    {
      assert false;
    }
    return o;
  }

  public void writeTo(JceOutputStream _os)
  {
    _os.write(ikv, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample entry tells the stream which key and value types to decode
    if(cache_ikv == null)
    {
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    // The required read at tag 0 pairs with the unconditional write in writeTo.
    setIkv((Map)_is.read(cache_ikv, 0, true));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(ikv, "ikv");
  }

  public Map<Integer, Integer> ikv;
  /**
   * Shared template, built once on the first readFrom.
   */
  static Map<Integer, Integer> cache_ikv;
}
