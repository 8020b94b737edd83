/*
 * Plain holder for one stored focus contact: an id, a name and a numeric phone number. The id can
 * be set but not read.
 */
package unnamed;

public class FocusContact
{
    private int contactId;

    private String name;

    private long number;

    public void setContactId(int contactId)
    {
        this.contactId = contactId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getNumber()
    {
        return number;
    }

    public void setNumber(long number)
    {
        this.number = number;
    }
}
