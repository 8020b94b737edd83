/*
 * Mutable int box whose value starts at the constructor's argument.
 */
package unnamed;

public class CountHolder
{
    public int value;

    public CountHolder(int value)
    {
        this.value = value;
    }
}
