/*
 * Three enum-style constants; each constructor call keeps a display name and a number and files
 * the instance in a static array.
 */
package NORVANO;

public final class ACCBIND_ACTION_TYPE {
    private String        name    = ( new String() );
    private int           code;

    /**
     * Must stay above the constants so the array exists when their initializers run.
     */
    private static ACCBIND_ACTION_TYPE[] values = new ACCBIND_ACTION_TYPE[3];

    private ACCBIND_ACTION_TYPE(int code, int value, String name)
    {
        this.name = name;
        this.code = value;
        values[code] = this;
    }

    public String toString()
    {
        return this.name;
    }

    public static final ACCBIND_ACTION_TYPE BIND = new ACCBIND_ACTION_TYPE(0, 1, "ACC_ACTION_BIND");
    public static final ACCBIND_ACTION_TYPE UNBIND = new ACCBIND_ACTION_TYPE(1, 2, "ACC_ACTION_UNBIND");
    public static final ACCBIND_ACTION_TYPE MDF = new ACCBIND_ACTION_TYPE(2, 3, "ACC_ACTION_MDF");
}
