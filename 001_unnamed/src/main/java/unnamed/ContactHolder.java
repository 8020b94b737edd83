/*
 * Holds a result status and group info tied to one ContactEngine.
 */
package unnamed;

public class ContactHolder {
    public ResultCode status;
    public GroupInfo group;

    final ContactEngine engine;

    public ContactHolder(ContactEngine engine) {
        this.engine = engine;
    }
}
