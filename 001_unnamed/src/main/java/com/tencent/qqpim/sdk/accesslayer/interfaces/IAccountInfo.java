package com.tencent.qqpim.sdk.accesslayer.interfaces;

/**
 * 【功能】    账户信息接口
 */
public interface IAccountInfo {
    
    /**
     * 【功能】    设置区域代码     
     * @param areaCode 
     */
    public abstract void setAreaCode(String areaCode);
    
    /**
     * 【功能】    取得区域代码     
     */
    public abstract String getAreaCode();
    
    /**
     * 【功能】    设置当前登陆用户     
     * @param account 
     */
    public abstract void setAccount(String account);
    
    /**
     * 【功能】    取得当前登陆用户     
     */
    public abstract String getAccount(); 
    
    /**
     * 【功能】    设置当前登陆用户类型     
     * @param type 
     */
    public abstract void setAccountType(int type);
    
    /**
     * 【功能】    取得当前登陆用户类型     
     */
    public abstract int  getAccountType(); 
    
    /**
     * 【功能】    设置当前用户登录令牌     
     * @param key 
     */
    public abstract void setLoginKey(String key);
    
    /**
     * 【功能】    取得当前用户登录令牌     
     */
    public abstract String getLoginKey();
    
    /**
     * 【功能】    是否存在账户信息     
     */
    public abstract boolean isHasAccount();

    /**
     * 【功能】    是否已经登陆     
     */
    public abstract boolean isLogined();   

    /**
     * 【功能】    清理账户数据     
     */
    public abstract void clear();

    /**
     * 【功能】    清理登陆数据，但保留账户信息     
     */
    public abstract void clearAndRetainAccount();
    
    /**
     * 【功能】    存储数据(区域、账户、登陆令牌)     
     */
    public abstract boolean saveState();

}
