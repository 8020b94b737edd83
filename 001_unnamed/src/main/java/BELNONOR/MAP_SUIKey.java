/*
 * Holds an integer-to-string map at tag 0 and an integer-to-integer map at tag 1 and converts them
 * to and from a JCE stream. The tag order is reversed from MAP_SUI: here skv is tag 0, always
 * written and read as required, while ikv is optional. readFrom builds its class-wide templates on
 * its first call and reuses them for all later reads.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MAP_SUIKey extends JceStruct implements Cloneable
{

  /**
   * Both maps start null. writeTo writes skv without a null check, so set it before encoding.
   */
  public MAP_SUIKey()
  {
    skv = null;
    ikv = null;
    setSkv(skv);
    setIkv(ikv);
  }

  public MAP_SUIKey(Map<Integer, String> skvMap, Map<Integer, Integer> ikvMap)
  {
    skv = null;
    ikv = null;
    setSkv(skvMap);
    setIkv(ikvMap);
  }

  public String className()
  {
    return "BELNONOR.MAP_SUIKey";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_SUIKey";
  }

  public Map<Integer, String> getSkv()
  {
    return skv;
  }

  public void setSkv(Map<Integer, String> map)
  {
    skv = map;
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
    MAP_SUIKey t = (MAP_SUIKey)o;
    return JceUtil.equals(skv, t.skv) && JceUtil.equals(ikv, t.ikv);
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

  /**
   * Tag order and presence must mirror readFrom: skv always at tag 0, ikv at tag 1 only when
   * non-null.
   */
  public void writeTo(JceOutputStream _os)
  {
    _os.write(skv, 0);
    if(ikv != null)
      _os.write(ikv, 1);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample entries tell the stream which key and value types to decode
    if(cache_skv == null)
    {
      cache_skv = new HashMap();
      Integer integer = Integer.valueOf(0);
      String s = "";
      cache_skv.put(integer, s);
    }
    // Tag 0 is read as required and tag 1 as optional, matching writeTo.
    setSkv((Map)_is.read(cache_skv, 0, true));
    if(cache_ikv == null)
    {
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    setIkv((Map)_is.read(cache_ikv, 1, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(skv, "skv");
    _ds.display(ikv, "ikv");
  }

  public Map<Integer, String> skv;
  public Map<Integer, Integer> ikv;
  /**
   * Shared decoding templates, filled once on the first readFrom.
   */
  static Map<Integer, String> cache_skv;
  static Map<Integer, Integer> cache_ikv;
}
