/*
 * Holds a contact id, a phone number and a birthday; toString joins them with '|'.
 */
package unnamed;

import java.util.Date;

public class ContactRecord
{
    long   contactId;
    String number;
    Date   birthday;

    @Override
    public String toString()
    {
        return contactId + "|" + number + "|" + birthday.toString();
    }
}
