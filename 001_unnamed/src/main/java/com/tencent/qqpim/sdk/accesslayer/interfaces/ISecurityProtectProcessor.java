package com.tencent.qqpim.sdk.accesslayer.interfaces;

import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

import unnamed.SecurityCheckResult;
import unnamed.SecurityModifyParam;

/**
 * 账户安全处理
 */
public interface ISecurityProtectProcessor {
    
    /**
     * 账户安全查询
     * @param accountInfo 用户信息
     * @return 安全查询结果
     */
    public SecurityCheckResult accountSecurityQuery(AccInfoObject accountInfo);
    
    /**
     * 安全验证接口
     * @param accountInfo 用户信息
     * @param verifyCode 验证码
     * errotCode 返回值
     */
    public int verifyCodeReq(AccInfoObject accountInfo,String verifyCode);
    
    /**
     * 授权命令接口
     * @param accountInfo 用户信息
     * @param code 授权码
      * @return errorCode 返回值
     */
    public int authorization(AccInfoObject accountInfo, String code);  
    
    /**
     * 请求授权验证信息接口
     * @param accountInfo 用户信息
      * @return errorCode 错误码
     */
    public int requestAuthorizationVerifyCode(AccInfoObject accountInfo);
    
    /**
     * 账户安全绑定接口
     * @param accountInfo 用户信息
     * @param modifyParam 参数结构体
      * @return errorCode 错误码
     */
    public int accountSecurityBind(AccInfoObject accountInfo, SecurityModifyParam modifyParam);    
    
    /**
     * 账户安全解绑接口
     * @param accountInfo 用户信息
     * @param modifyParam 参数结构体
      * @return errorCode 错误码
     */
    public int accountSecurityUnBind(AccInfoObject accountInfo, SecurityModifyParam modifyParam);
   
    /**
     * 修改安全等级接口
     * @param accountInfo 用户信息
     * @param modifyParam 参数结构体
      * @return errorCode 错误码
     */
    public int accountSecurityMdfLevel(AccInfoObject accountInfo, SecurityModifyParam modifyParam);
}
