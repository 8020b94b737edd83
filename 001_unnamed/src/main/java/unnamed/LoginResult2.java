/*
 * Holds a login reply made of a short result code and a login key string, serialized with JCE tags
 * 0 and 1. writeTo and readFrom must use the same tags for a round trip to work, and display
 * prints both fields by name.
 */
package unnamed;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginResult2
  extends JceStruct
  implements Cloneable
{
  public short result = 0;
  public String loginKey = "";
  
  /**
   * Calls the setters with the defaults the fields already hold, so a new object has result 0 and
   * an empty loginKey.
   */
  public LoginResult2()
  {
    setResult(result);
    setLoginKey(loginKey);
  }
  
  public short getResult()
  {
    return result;
  }
  
  public void setResult(short result)
  {
    this.result = result;
  }
  
  public String getLoginKey()
  {
    return loginKey;
  }
  
  public void setLoginKey(String loginKey)
  {
    this.loginKey = loginKey;
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean equal = false;
    if (other != null)
    {
      LoginResult2 that = (LoginResult2)other;
      if (JceUtil.equals(result, that.result) && JceUtil.equals(loginKey, that.loginKey)) {
        equal = true;
      }
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    try
    {
      // Every call prints a stack trace and returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return 0;
    }
  }
  
  @Override
  public Object clone()
  {
    Object copy = null;
    try
    {
      // A shallow copy; loginKey is a String, which is immutable.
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
    out.write(result, 0);
    out.write(loginKey, 1);
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // The true flag marks each field as required when reading, and result's current value only
    // tells read which type to decode.
    setResult(in.read(result, 0, true));
    setLoginKey(in.readString(1, true));
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(result, "result");
    displayer.display(loginKey, "loginKey");
  }
}
