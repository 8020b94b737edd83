/*
 * Enumerates user-profile field kinds as a hand-built enum, pairing each int code with a singleton
 * that carries the code and its display name. The constructor registers every instance into a
 * static array by slot position. The two convert methods then search that array by code or by
 * name. Slot and code agree for 0–23 and diverge afterwards, so neither can stand in for the
 * other.
 */
package QXIN;

public final class UF_TYPE {
    public static final int _UF_NAME = 0;	///<昵称
    public static final int _UF_FACE = 1;	///<头像
    public static final int _UF_MAIL = 2;	///<邮箱
    public static final int _UF_QQ = 3;	///<QQ
    public static final int _UF_KAIXIN = 4;	///<开心
    public static final int _UF_RENREN = 5;	///<人人
    public static final int _UF_MSN = 6;	///<MSN
    public static final int _UF_SEX = 7;	///<性别
    public static final int _UF_BIRTH = 8;	///<生日
    public static final int _UF_COLLEGE = 9;	///<大学
    public static final int _UF_COMPANY = 10;	///<公司
    public static final int _UF_MOBILE = 11;	///<手机
    public static final int _UF_DUTY = 12;	///<职位
    public static final int _UF_COUNTRY = 13;	///<国家
    public static final int _UF_AREA = 14;	///<省份
    public static final int _UF_CITY = 15;	///<城市
    public static final int _UF_OCCUPATION = 16;	///<职业
    public static final int _UF_HOBBY = 17;	///<兴趣
    public static final int _UF_FACEBOOK = 18;	///<facebook
    public static final int _UF_USERLEVEL = 19;	///<用户等级
    public static final int _UF_ABOUT = 20;	///<简介
    public static final int _UF_FRONTPIC = 21; 	///<前景图
    public static final int _UF_BACKGROUNDPIC = 22; 	///<背景图
    public static final int _UF_LOVERZONEKEY = 23; 	///<情侣空间key
 
    //扩展信息
    public static final int _UF_QPIN = 1001;	///<qpin
    public static final int _UF_PSIG = 1002;	///<psig
    
    //未知属性
    public static final int _UF_UNKNOWN = 10000;

    // must be initialized before the instances below register themselves
    private static UF_TYPE[] values = new UF_TYPE[27];

    /**
     * The first argument is the slot in values, not the code. Slots run 0 to 26 with no gaps, so a
     * new constant needs the next free slot and the array size raised by one; otherwise class
     * initialization throws ArrayIndexOutOfBoundsException.
     */
    public static final UF_TYPE UF_NAME = new UF_TYPE(0, _UF_NAME,"UF_NAME");
    public static final UF_TYPE UF_FACE = new UF_TYPE(1, _UF_FACE,"UF_FACE");
    public static final UF_TYPE UF_MAIL = new UF_TYPE(2, _UF_MAIL,"UF_MAIL");
    public static final UF_TYPE UF_QQ = new UF_TYPE(3, _UF_QQ,"UF_QQ");
    public static final UF_TYPE UF_KAIXIN = new UF_TYPE(4, _UF_KAIXIN,"UF_KAIXIN");
    public static final UF_TYPE UF_RENREN = new UF_TYPE(5, _UF_RENREN,"UF_RENREN");
    public static final UF_TYPE UF_MSN = new UF_TYPE(6, _UF_MSN,"UF_MSN");
    public static final UF_TYPE UF_SEX = new UF_TYPE(7, _UF_SEX,"UF_SEX");
    public static final UF_TYPE UF_BIRTH = new UF_TYPE(8, _UF_BIRTH,"UF_BIRTH");
    public static final UF_TYPE UF_COLLEGE = new UF_TYPE(9, _UF_COLLEGE,"UF_COLLEGE");
    public static final UF_TYPE UF_COMPANY = new UF_TYPE(10, _UF_COMPANY,"UF_COMPANY");
    public static final UF_TYPE UF_MOBILE = new UF_TYPE(11, _UF_MOBILE,"UF_MOBILE");
    public static final UF_TYPE UF_DUTY = new UF_TYPE(12, _UF_DUTY,"UF_DUTY");
    public static final UF_TYPE UF_COUNTRY = new UF_TYPE(13, _UF_COUNTRY,"UF_COUNTRY");
    public static final UF_TYPE UF_AREA = new UF_TYPE(14, _UF_AREA,"UF_AREA");
    public static final UF_TYPE UF_CITY = new UF_TYPE(15, _UF_CITY,"UF_CITY");
    public static final UF_TYPE UF_OCCUPATION = new UF_TYPE(16, _UF_OCCUPATION,"UF_OCCUPATION");
    public static final UF_TYPE UF_HOBBY = new UF_TYPE(17, _UF_HOBBY,"UF_HOBBY");
    public static final UF_TYPE UF_FACEBOOK = new UF_TYPE(18, _UF_FACEBOOK,"UF_FACEBOOK");
    public static final UF_TYPE UF_USERLEVEL = new UF_TYPE(19, _UF_USERLEVEL,"UF_USERLEVEL");
    public static final UF_TYPE UF_ABOUT = new UF_TYPE(20, _UF_ABOUT,"UF_ABOUT");
    public static final UF_TYPE UF_FRONTPIC = new UF_TYPE(21, _UF_FRONTPIC,"UF_FRONTPIC");				
    public static final UF_TYPE UF_BACKGROUNDPIC = new UF_TYPE(22, _UF_BACKGROUNDPIC,"UF_BACKGROUNDPIC");				
    public static final UF_TYPE UF_LOVERZONEKEY = new UF_TYPE(23, _UF_LOVERZONEKEY,"UF_LOVERZONEKEY");				
    /**
     * From here on, slot and code differ: UF_QPIN sits in slot 24 but carries code 1001, and
     * UF_UNKNOWN sits in slot 26 with code 10000.
     */
    public static final UF_TYPE UF_QPIN = new UF_TYPE(24, _UF_QPIN,"UF_QPIN");
    public static final UF_TYPE UF_PSIG = new UF_TYPE(25, _UF_PSIG,"UF_PSIG");
    public static final UF_TYPE UF_UNKNOWN = new UF_TYPE(26, _UF_UNKNOWN,"UF_UNKNOWN");
    
    public int value() {
        return this.value;
    }
    
    /**
     * Scans the slots in order and returns the first constant whose code equals value; for
     * example, convert(1002) reaches slot 25 and returns UF_PSIG. An unlisted code fails the
     * assertion when assertions are enabled and otherwise returns null, not UF_UNKNOWN.
     */
    public static UF_TYPE convert(int value) {
        for (int i = 0; i < UF_TYPE.values.length; ++i) {
            if (UF_TYPE.values[i].value() == value) {
                return UF_TYPE.values[i];
            }
        }
        assert false;
        return null;
    }
    
    /**
     * Matches on the exact, case-sensitive text passed to the constructor; for example, "UF_CITY"
     * returns the slot-15 constant. Any other string behaves as an unknown code does in
     * convert(int).
     */
    public static UF_TYPE convert(String value) {
        for (int i = 0; i < UF_TYPE.values.length; ++i) {
            if (UF_TYPE.values[i].toString().equals(value)) {
                return UF_TYPE.values[i];
            }
        }
        assert false;
        return null;
    }
    
    public String toString() {
        return this.text;
    }
    
    /**
     * Because the constructor is private, the 27 static fields above are the only instances, so
     * constants can be compared by identity.
     */
    private UF_TYPE(int index, int value,String text) {
        this.text = text;
        this.value = value;
        UF_TYPE.values[index] = this;
    }
    
    private int value;
    private String text = new String();
}
