/*
 * Enum-style set of six request action codes: each private constructor call registers its instance
 * in the static constants array at the given slot, and the two convert methods search that array
 * by numeric value or by name. The array is declared before the instances because their
 * constructors write into it during class initialization; placed below them it would still be null
 * at that point.
 */
package QXIN;

public final class  ACTIVETYPE{//活动操作请求接口
    public static final int _ACT_UPSM = 0;//上传短信
    public static final int _ACT_DOWNSM = 1;//下载短信
    public static final int _ACT_GetNewId = 2;//获取最新id
    public static final int _ACT_OldUp = 3;//旧短信上传
    public static final int _ACT_OldDown = 4;//旧短信获取
    public static final int _ACT_KeyActive = 5;//定向刷
    /**
     * Sized to the number of instances, so a new constant needs a larger array and its own free
     * slot, or its constructor overwrites an existing slot or runs past the end.
     */
    private static ACTIVETYPE[] constants = new ACTIVETYPE[6];

    public static final ACTIVETYPE ACT_UPSM = new ACTIVETYPE(0,_ACT_UPSM,"ACT_UPSM");
    public static final ACTIVETYPE ACT_DOWNSM = new ACTIVETYPE(1,_ACT_DOWNSM,"ACT_DOWNSM");
    public static final ACTIVETYPE ACT_GetNewId = new ACTIVETYPE(2,_ACT_GetNewId,"ACT_GetNewId");
    public static final ACTIVETYPE ACT_OldUp = new ACTIVETYPE(3,_ACT_OldUp,"ACT_OldUp");
    public static final ACTIVETYPE ACT_OldDown = new ACTIVETYPE(4,_ACT_OldDown,"ACT_OldDown");
    public static final ACTIVETYPE ACT_KeyActive = new ACTIVETYPE(5,_ACT_KeyActive,"ACT_KeyActive");
    private String text;
    private int numValue;
    /**
     * index picks the array slot, while val is the code later returned by value(); here the two
     * happen to match.
     */
    private ACTIVETYPE(int index,int val,String name)
    { 
        text=new String();
        text=name;
        numValue=val;
        constants[index]=this;
    }

    /**
     * Linear scan by code that stops at the first match; with no match it returns null, and the
     * assert only stops that when assertions are enabled. Example: convert(5) returns
     * ACT_KeyActive.
     */
    public static ACTIVETYPE convert(int val) 
    { 
        ACTIVETYPE retVal=null; 
        for(int i=0;i<constants.length;i++) { 
                if(constants[i].value()==val) { 
                    retVal=constants[i]; 
                    break; 
                } 
        } 
        assert(retVal!=null); 
        return retVal; 
    }

    public static ACTIVETYPE convert(String val) { 
        ACTIVETYPE retVal=null; 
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
