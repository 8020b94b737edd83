/*
 * Plain holder for one quick-dial row, as QuickDialDao writes and reads it: id maps to the _id
 * primary key, contactId to contact_id and phoneNumber to phone_number.
 */
package unnamed;

public class QuickDialItem 
{
    private int id;
    private int contactId;
    private String phoneNumber;

    public int getId() 
    {
         return id;
    }
    
    public void setId(int id) 
    {
         this.id = id;
    }
    
    public int getContactId() 
    {
         return contactId;
    }

    public void setContactId(int contactId) 
    {
         this.contactId = contactId;
    }

    public String getPhoneNumber() 
    {
         return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) 
    {
         this.phoneNumber = phoneNumber;
    }
}
