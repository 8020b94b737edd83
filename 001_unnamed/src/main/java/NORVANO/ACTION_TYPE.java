/*
 * Three enum-style constants registered by slot in a static array; toString yields the stored
 * name.
 */
package NORVANO;

public final class ACTION_TYPE {
    private String        name    = ( new String() );
    private int           code;

    private static ACTION_TYPE[] values = new ACTION_TYPE[3];

    /**
     * The first argument only picks the array slot and the second is stored as code: DEL lands in
     * slot 1 with code 2.
     */
    private ACTION_TYPE(int code, int value, String name)
    {
        this.name = name;
        this.code = value;
        values[code] = this;
    }

    public String toString()
    {
        return this.name;
    }

    public static final ACTION_TYPE ADD = new ACTION_TYPE(0, 1, "ACTION_ADD");
    public static final ACTION_TYPE DEL = new ACTION_TYPE(1, 2, "ACTION_DEL");
    public static final ACTION_TYPE MDF = new ACTION_TYPE(2, 3, "ACTION_MDF");
}
