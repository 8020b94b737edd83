/*
 * Holds an action id and its state as a two-int JCE struct that writes them under tags 0 and 1,
 * reads them back by the same tags, and prints them by field name.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ActionInfo
  extends JceStruct
  implements Cloneable
{
  public int actionId = 0;
  public int state = 0;
  
  public String className()
  {
    return "BELNONOR.ActionInfo";
  }
  
  public String fullClassName()
  {
    return "BELNONOR.ActionInfo";
  }
  
  public ActionInfo()
  {
    setActionId(this.actionId);
    setState(this.state);
  }
  
  public ActionInfo(int actionId, int state)
  {
    setActionId(actionId);
    setState(state);
  }
  
  public int getActionId()
  {
    return this.actionId;
  }
  
  public void setActionId(int actionId)
  {
    this.actionId = actionId;
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (null == other) {
      return false;
    }
    ActionInfo otherInfo = (ActionInfo)other;
    // Two instances are equal only when both actionId and state match.
    return (JceUtil.equals(this.actionId, otherInfo.actionId)) && (JceUtil.equals(this.state, otherInfo.state));
  }
  
  @Override
  public int hashCode()
  {
    try
    {
      // Every call prints this stack trace and returns 0, so all instances share one hash code.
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
    Object copy = null;
    try
    {
      // Object.clone copies each field, and with only int fields the copy shares no state.
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    // These tag numbers must match readFrom.
    out.write(this.actionId, 0);
    out.write(this.state, 1);
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Both tags are optional, so when one is absent the field keeps its current value.
    setActionId(in.read(this.actionId, 0, false));
    setState(in.read(this.state, 1, false));
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.actionId, "actionId");
    displayer.display(this.state, "state");
  }
}
