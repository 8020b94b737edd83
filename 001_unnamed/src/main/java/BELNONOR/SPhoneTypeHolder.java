/*
 * Wraps a single SPhoneType in a mutable public field, left null unless one is given.
 */
package BELNONOR;

/**
* Holder class for : SPhoneType
* 
**/
public final class SPhoneTypeHolder
{
    public SPhoneType value;

    public SPhoneTypeHolder()
    {
    }

    public SPhoneTypeHolder(SPhoneType an_object)
    {
        value = an_object;
    }

}
