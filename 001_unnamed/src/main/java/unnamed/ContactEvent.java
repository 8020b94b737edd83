package unnamed;

/**
 * One contact event as its listeners read it.
 */
public class ContactEvent {
    public int type;
    public int code;
    public int what;
    public int arg1;
    public int arg2;
}
