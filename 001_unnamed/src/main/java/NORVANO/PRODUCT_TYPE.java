/*
 * Provides a fixed set of five product constants, each with a wire value from 1 to 5 and a display
 * name returned by toString.
 */
package NORVANO;

/**
 * Enum-style constants whose array index is one less than the wire value, e.g. BELNONOR is index 0,
 * value 1.
 */
public final class PRODUCT_TYPE {
    /**
     * Must stay declared before the constants, because static fields initialize in source order
     * and each constructor writes into this array.
     */
    private static PRODUCT_TYPE[] __values = new PRODUCT_TYPE[5];
    public static final PRODUCT_TYPE AGJ = new PRODUCT_TYPE(4, 5, "PRODUCT_AGJ");
    public static final PRODUCT_TYPE QQPHONEBOOK = new PRODUCT_TYPE(1, 2, "PRODUCT_QQPHONEBOOK");
    public static final PRODUCT_TYPE BELNONOR = new PRODUCT_TYPE(0, 1, "PRODUCT_BELNONOR");
    public static final PRODUCT_TYPE QQSECURE = new PRODUCT_TYPE(2, 3, "PRODUCT_QQSECURE");
    public static final PRODUCT_TYPE WEIXIN = new PRODUCT_TYPE(3, 4, "PRODUCT_WEIXIN");
    private String __T = new String();
    private int __value;

    private PRODUCT_TYPE(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * For example, WEIXIN returns 4.
     */
    public int getValue() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
