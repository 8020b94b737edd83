/*
 * Pairs a long id with an int state, both set at construction.
 */
package unnamed;

public class LongIntPair
{
    public long id;
    public int state;

    public LongIntPair(long id, int state)
    {
        this.id = id;
        this.state = state;
    }
}
