/*
 * Enum-style set of four attribute codes, each registered in a static array by its own constructor
 * and looked up by code or by name through convert.
 */
package QXIN;

public final class  AttrType{//属性类型
    public static final int _ATYPE_Color = 1;
    public static final int _ATYPE_WeiBo = 2;
    public static final int _ATYPE_Card = 3;
    public static final int _ATYPE_EvilNum = 4;
    /**
     * Slots 0 to 3 hold the codes 1 to 4, so the array index is always one less than value().
     */
    private static AttrType[] constants = new AttrType[4];

    public static final AttrType ATYPE_Color = new AttrType(0,_ATYPE_Color,"ATYPE_Color");
    public static final AttrType ATYPE_WeiBo = new AttrType(1,_ATYPE_WeiBo,"ATYPE_WeiBo");
    public static final AttrType ATYPE_Card = new AttrType(2,_ATYPE_Card,"ATYPE_Card");
    public static final AttrType ATYPE_EvilNum = new AttrType(3, _ATYPE_EvilNum, "ATYPE_EvilNum");
    private String text;
    private int numValue;
    private AttrType(int index,int val,String name)
    { 
        text=new String();
        text=name;
        numValue=val;
        constants[index]=this;
    }

    /**
     * Searches by code rather than by slot: convert(1) returns ATYPE_Color from slot 0, while
     * convert(0) matches nothing and returns null when assertions are off.
     */
    public static AttrType convert(int val) 
    { 
        AttrType retVal=null; 
        for(int i=0;i<constants.length;i++) { 
                if(constants[i].value()==val) { 
                    retVal=constants[i]; 
                    break; 
                } 
        } 
        assert(retVal!=null); 
        return retVal; 
    }

    public static AttrType convert(String val) { 
        AttrType retVal=null; 
        for(int i=0;i<constants.length;i++) 
        { 
                if(constants[i].toString().equals(val)) 
                { 
                        retVal=constants[i]; 
                        break; 
                } 
        } 
        assert(retVal!=null); 
        return retVal; 
    } 

    public int value() 
    { 
        return numValue; 
    }

    public String toString() 
    { 
        return text; 
    }
};
