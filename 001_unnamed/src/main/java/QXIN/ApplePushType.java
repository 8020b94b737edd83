/*
 * Enum-style registry of ten push categories: each private constructor call stores its instance in
 * the static constants array at the given slot, and convert maps a numeric code or a name back to
 * that instance. The array is declared ahead of the instances because their constructors write
 * into it during class initialization; moved below them, it would still be null when they run.
 */
package QXIN;

public final class  ApplePushType{ //apple push 类别

    public static final int _APT_Default = 0;//none
    public static final int _APT_Notice = 1;//common notice for OSS
    public static final int _APT_Subscribe = 2;//订阅
    public static final int _APT_UserInfoChg = 3;//userinfo change 
    public static final int _APT_WeiboPush = 4;//新浪微博推送
    public static final int _APT_NotifyTips = 5;//信息推送
    public static final int _APT_NotifyNewVer = 6;//新版本通知
    public static final int _APT_NotifyNewCallUI = 7;//new calling ui
    public static final int _APT_NotifyNewSelMsg = 8;//new SelectedMsg
    public static final int _APT_SNSPush = 9;//用户SNS通知
    /**
     * Length must equal the number of instances: every slot from 0 to 9 is filled, and convert
     * dereferences each slot without a null check.
     */
    private static ApplePushType[] constants = new ApplePushType[10];

    public static final ApplePushType APT_Default = new ApplePushType(0,_APT_Default,"APT_Default");
    public static final ApplePushType APT_Notice = new ApplePushType(1,_APT_Notice,"APT_Notice");
    public static final ApplePushType APT_Subscribe = new ApplePushType(2,_APT_Subscribe,"APT_Subscribe");
    public static final ApplePushType APT_UserInfoChg = new ApplePushType(3,_APT_UserInfoChg,"APT_UserInfoChg");
    public static final ApplePushType APT_WeiboPush = new ApplePushType(4,_APT_WeiboPush,"APT_WeiboPush");
    public static final ApplePushType APT_NotifyTips = new ApplePushType(5,_APT_NotifyTips,"APT_NotifyTips");
    public static final ApplePushType APT_NotifyNewVer = new ApplePushType(6,_APT_NotifyNewVer,"APT_NotifyNewVer");
    public static final ApplePushType APT_NotifyNewCallUI = new ApplePushType(7,_APT_NotifyNewCallUI,"APT_NotifyNewCallUI");
    public static final ApplePushType APT_NotifyNewSelMsg = new ApplePushType(8,_APT_NotifyNewSelMsg,"APT_NotifyNewSelMsg");
    public static final ApplePushType APT_SNSPush = new ApplePushType(9,_APT_SNSPush,"APT_SNSPush");
    private String text;
    private int numValue;
    /**
     * index is the array slot and val the code from value(); they match here, but other classes in
     * this package map slots to different codes.
     */
    private ApplePushType(int index,int val,String name)
    { 
        text=new String();
        text=name;
        numValue=val;
        constants[index]=this;
    }

    /**
     * Walks the slots in order and stops at the first equal code; an unknown code such as 10
     * yields null, or an assertion failure when assertions are enabled.
     */
    public static ApplePushType convert(int val) 
    { 
        ApplePushType retVal=null; 
        for(int i=0;i<constants.length;i++) { 
                if(constants[i].value()==val) { 
                    retVal=constants[i]; 
                    break; 
                } 
        } 
        assert(retVal!=null); 
        return retVal; 
    }

    /**
     * Matches the exact constant name, so "APT_SNSPush" gives the slot 9 instance; a name in
     * another case, or null, finds nothing.
     */
    public static ApplePushType convert(String val) { 
        ApplePushType retVal=null; 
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
