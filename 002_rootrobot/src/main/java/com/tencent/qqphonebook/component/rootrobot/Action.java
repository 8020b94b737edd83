/*
 * Base for command handlers: each subclass keeps a Context and turns ContentValues params into a
 * ResultCode value.
 */
package com.tencent.qqphonebook.component.rootrobot;

import android.content.ContentValues;
import android.content.Context;

/**
 * 一个命令对应的枢机Action类
 */
public abstract class Action 
{
    public Action(Context context)
    {
        this.mContext = context;
    }
    
    protected Context mContext;

    public abstract int execute(ContentValues params);
}
