/*
 * Name, value and byte type set together; the fields stay public and mutable afterwards.
 */
package unnamed;

public class TokenInfo
{
    public String name = null;
    public String value = null;
    public byte type = 0;

    public TokenInfo(String name, String value, byte type)
    {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
