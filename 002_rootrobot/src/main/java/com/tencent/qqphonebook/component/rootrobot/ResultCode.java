package com.tencent.qqphonebook.component.rootrobot;

/**
 * 错误码定义。成功码为0，失败码为负数
 */
public class ResultCode 
{
    /**
     * 成功
     */
    public final static int S_OK = 0; 

    /**
     * 失败
     */
    public final static int E_FAILED = -4; 

    /**
     * 参数非法
     */
    public final static int E_ILLEGAL_ARGUMENT = -100;

}
