/*
 * Mutable holder for a single MachineInfo value, null unless passed in.
 */
package BELNONOR;

public final class MachineInfoHolder
{
    public MachineInfo value;

    public MachineInfoHolder()
    {
    }

    public MachineInfoHolder(MachineInfo value)
    {
        this.value = value;
    }
}
