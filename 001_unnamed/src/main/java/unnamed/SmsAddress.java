/*
 * Holds one decoded message address and the contact id read with it.
 */
package unnamed;

final class SmsAddress {


    public String address;

    public int contactId;

}
