/*
 * Fixed set of two function types, BIND with value 1 and AUTH with value 2. Each is stored at its
 * index in a static array, and toString prints its label.
 */
package NORVANO;

public final class FUN_TYPE {
    // must be created before the constants, whose constructors register into it
    private static FUN_TYPE[] __values = new FUN_TYPE[2];
    public static final FUN_TYPE BIND = new FUN_TYPE(0, 1, "FUN_BIND");
    public static final FUN_TYPE AUTH = new FUN_TYPE(1, 2, "FUN_AUTH");
    private String __T = new String();
    private int __value;

    private FUN_TYPE(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
