/*
 * Mutable holder for one string, set by the constructor.
 */
package unnamed;

public class StringHolder
{
    public String name = null;

    public StringHolder(String name)
    {
        this.name = name;
    }
}
