/*
 * Pairs an int key with a string value; the fields are package-visible, so classes in this package
 * can change them.
 */
package unnamed;

public class KeyValuePair
{

	public KeyValuePair(int key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public int getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }

    int key;
    String value;
}
