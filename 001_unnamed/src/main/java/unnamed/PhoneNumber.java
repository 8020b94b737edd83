/*
 * Wraps a phone number so it can key hash-based collections. hashCode comes from the number's last
 * seven digits, and equals defers to PhoneNumberUtils.compare after dropping a leading +86.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

public class PhoneNumber
{

    public PhoneNumber(String phoneNumber)
    {
        number = phoneNumber;
        numericValue = parseNumeric();
    }

    /**
     * Returns -1 for a null number and -2 when the digits do not parse. For 138 0013 8000 the
     * separators are removed and 0138000 parses to 138000.
     */
    private int parseNumeric()
    {
        if(number == null)
            return -1;
        int i = -2;
        try
        {
            // the last 7 digits, as far as PhoneNumberUtils.compare (equals) looks; a mobile
            // number's 11 digits overflow an int
            String digits = PhoneNumberUtils.stripSeparators(number);
            i = Integer.parseInt(digits.length() > 7 ? digits.substring(digits.length() - 7) : digits);
        }
        catch(NumberFormatException e)
        {
            Logger.d("dev", e);
        }
        return i;
    }

    @Override
    public int hashCode()
    {
        return numericValue;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A negative value on either side, which comes from a null or unparsable number, never
        // equals anything.
        if(numericValue < 0 || obj == null)
            return false;
        PhoneNumber other = (PhoneNumber)obj;
        if(other.numericValue >= 0)
            return PhoneNumberUtils.compare(stripCountryCode(number), stripCountryCode(other.number));
        else
            return false;
    }

    @Override
    public String toString()
    {
        return number;
    }

    private String stripCountryCode(String number)
    {
        if(number == null)
            number = null;
        else
        if(number.startsWith("+86"))
            number = number.substring(3);
        return number;
    }

    private int numericValue;
    private String number;
}
