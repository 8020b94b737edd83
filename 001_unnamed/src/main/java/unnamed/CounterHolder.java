/*
 * Mutable int box whose public value starts at zero by default.
 */
package unnamed;

public class CounterHolder
{
    public int value;
}
