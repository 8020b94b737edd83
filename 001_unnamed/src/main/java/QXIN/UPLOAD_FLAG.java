/*
 * Defines upload actions (idle, add and delete) as a hand-built enum whose codes 0, 1 and 2 are
 * mirrored by three singletons. The private constructor registers each singleton into a static
 * array. convert looks up a constant either by code or by its text name.
 */
package QXIN;

public final class UPLOAD_FLAG {
    //0: 空闲值 (预留)
    //1: 增加
    //2: 删除
    public static final int _FLAG_NO = 0;	///<空闲值
    public static final int _FLAG_ADD = 1;	///<增加
    public static final int _FLAG_DEL = 2;	///<删除

    // must be initialized before the instances below register themselves
    private static UPLOAD_FLAG[] values = new UPLOAD_FLAG[3];

    public static final UPLOAD_FLAG FLAG_NO = new UPLOAD_FLAG(0, _FLAG_NO,"FLAG_NO");
    public static final UPLOAD_FLAG FLAG_ADD = new UPLOAD_FLAG(1, _FLAG_ADD,"FLAG_ADD");
    public static final UPLOAD_FLAG FLAG_DEL = new UPLOAD_FLAG(2, _FLAG_DEL,"FLAG_DEL");
    
    public int value() {
        return this.value;
    }
    
    /**
     * Linear scan over the three slots; convert(2) returns FLAG_DEL, and an unknown code returns
     * null when assertions are off.
     */
    public static UPLOAD_FLAG convert(int value) {
        for (int i = 0; i < UPLOAD_FLAG.values.length; ++i) {
            if (UPLOAD_FLAG.values[i].value() == value) {
                return UPLOAD_FLAG.values[i];
            }
        }
        assert false;
        return null;
    }
    
    public static UPLOAD_FLAG convert(String value) {
        for (int i = 0; i < UPLOAD_FLAG.values.length; ++i) {
            if (UPLOAD_FLAG.values[i].toString().equals(value)) {
                return UPLOAD_FLAG.values[i];
            }
        }
        assert false;
        return null;
    }
    
    public String toString() {
        return this.text;
    }
    
    /**
     * Slot and code happen to be equal here, but they are separate arguments, so a new flag needs
     * both values and a larger array.
     */
    private UPLOAD_FLAG(int index, int value,String text) {
        this.text = text;
        this.value = value;
        UPLOAD_FLAG.values[index] = this;
    }
    
    private int value;
    private String text = new String();
}
