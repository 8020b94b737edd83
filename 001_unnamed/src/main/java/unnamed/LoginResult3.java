/*
 * Jce-serialisable struct holding a login result code and a login key. writeTo and readFrom use
 * tag 0 for result and tag 1 for loginKey, so both methods must stay in step with the peer's
 * layout. readFrom reads both tags as required.
 */
package unnamed;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginResult3 extends JceStruct
    implements Cloneable
{

    public int result;
    public String loginKey;

    /**
     * Defaults are 0 and the empty string, so loginKey is not null before readFrom runs.
     */
    public LoginResult3()
    {
        result = 0;
        loginKey = "";
        setResult(result);
        setLoginKey(loginKey);
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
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

    public boolean equals(Object obj)
    {
        // A null argument gives false; otherwise both fields are compared through JceUtil.equals.
        boolean equal = false;
        if(obj != null)
        {
            LoginResult3 other = (LoginResult3)obj;
            if(JceUtil.equals(result, other.result) && JceUtil.equals(loginKey, other.loginKey))
				equal = true;
        }
        return equal;
    }

    public int hashCode()
    {
        try
        {
            Exception exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception e) {
			e.printStackTrace();
		}
        return 0;
    }

    public Object clone()
    {
        Object copy = null;

        try {
			// Copies the fields with Object.clone. The String reference is shared, and Strings
			// cannot change.
			copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(result, 0);
        jceoutputstream.write(loginKey, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The final true marks each tag as required when reading.
        setResult(jceinputstream.read(result, 0, true));
        setLoginKey(jceinputstream.readString(1, true));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(result, "result");
        // The label is the lowercase "loginkey", which differs from the field name; only the
        // display output uses it.
        jcedisplayer.display(loginKey, "loginkey");
    }
}
