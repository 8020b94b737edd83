/*
 * Type tag plus rich item; the type starts as UNKNOWN until set otherwise.
 */
package unnamed;

public class ItemWrapper
{
    public RichType type;
    public RichItem richInfo;

    public ItemWrapper()
    {
        type = RichType.UNKNOWN;
    }
}
