/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package unnamed;

class Placeholder3
{

    public Placeholder3()
    {
    }
}
