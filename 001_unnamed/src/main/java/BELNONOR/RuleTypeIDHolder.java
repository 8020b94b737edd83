/*
 * Wraps a single RuleTypeID in a mutable public field, left null unless one is given.
 */
package BELNONOR;

/**
* Holder class for : RuleTypeID
* 
**/
public final class RuleTypeIDHolder
{
    public RuleTypeID value;

    public RuleTypeIDHolder()
    {
    }

    public RuleTypeIDHolder(RuleTypeID an_object)
    {
        value = an_object;
    }

}
