/*
 * Wraps a list of MAP_SUI_ITEM entries at tag 0, the top of a three-level structure: the detail
 * holds items, and each item holds MAP_SUI structs. The list is optional on both sides: writeTo
 * omits it when null, and readFrom reads it as not required. Decoding uses a class-wide
 * one-element template list built on the first read.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MAP_SUI_DETAIL extends JceStruct implements Cloneable
{

  /**
   * Starts with no list, so writeTo emits no field until one is set.
   */
  public MAP_SUI_DETAIL()
  {
    sui_list = null;
    setSui_list(sui_list);
  }

  public MAP_SUI_DETAIL(ArrayList<MAP_SUI_ITEM> suiList)
  {
    sui_list = null;
    setSui_list(suiList);
  }

  public String className()
  {
    return "BELNONOR.MAP_SUI_DETAIL";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_SUI_DETAIL";
  }

  public ArrayList<MAP_SUI_ITEM> getSui_list()
  {
    return sui_list;
  }

  public void setSui_list(ArrayList<MAP_SUI_ITEM> sui_list)
  {
    this.sui_list = sui_list;
  }

  /**
   * Delegates to JceUtil.equals on the two lists; null input gives false.
   */
  public boolean equals(Object o)
  {
    if(o == null)
      return false;
    MAP_SUI_DETAIL t = (MAP_SUI_DETAIL)o;
    return JceUtil.equals(sui_list, t.sui_list);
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
    if(sui_list != null)
      _os.write(sui_list, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample element tells the stream which type to decode
    if(cache_sui_list == null)
    {
      cache_sui_list = new ArrayList();
      MAP_SUI_ITEM map_sui_item = new MAP_SUI_ITEM();
      cache_sui_list.add(map_sui_item);
    }
    // Reads tag 0 as optional, mirroring writeTo, which skips a null list.
    setSui_list((ArrayList)_is.read(cache_sui_list, 0, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(sui_list, "sui_list");
  }

  public ArrayList<MAP_SUI_ITEM> sui_list;
  /**
   * Template list shared by all instances and created once; its single default element only marks
   * the element type.
   */
  static ArrayList<MAP_SUI_ITEM> cache_sui_list;
}
