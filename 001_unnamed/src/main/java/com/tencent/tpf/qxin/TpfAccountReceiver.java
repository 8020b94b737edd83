package com.tencent.tpf.qxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.CipherUtil;
import unnamed.TpfAppConfig;
import unnamed.LoginInfo;
import unnamed.Logger;

public abstract class TpfAccountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action != null && "detect_account".equals(action)){
            Logger.d("account_receiver", "ACTION_DETECT_ACCOUNT");
            String pkgName = intent.getStringExtra("extra_pkgName");
            String cpkgName = context.getPackageName();
            //只有当发消息的包与收消息的包不同时才会返回登陆消息
            if(pkgName != null && !cpkgName.equalsIgnoreCase(pkgName)){
                String reqMid = intent.getStringExtra("extra_mid");
                LoginInfo info = findAccount(context, reqMid);
                if(info != null && !TextUtils.isEmpty(info.getKey())){
                    Intent retIntent = new Intent("detect_account_ret");
                    //只发给请求的包
                    retIntent.setPackage(pkgName);
                    //加密用户mid和uid
                    byte[] keys = TpfAppConfig.getKey().getBytes();
                    byte[] mids = CipherUtil.teaEncryptWithKey(String.valueOf(info.getSessionId()).getBytes(), keys);
                    byte[] uids = CipherUtil.teaEncryptWithKey(String.valueOf(info.getUid()).getBytes(), keys);
                    Bundle b = new Bundle();
                    //包名，版本号
                    b.putString("extra_pkgName", cpkgName);
                    b.putInt("extra_sdk_version", 14);
                    b.putByteArray("extra_mid", mids);
                    b.putByteArray("extra_uid", uids);
                    //发送key
                    b.putString("extra_encrypt_key", info.getKey());
                    if(info.getAccount() != null){
                        b.putString("extra_country_code", info.getAccount());
                    }

                    retIntent.putExtras(b);
                    context.sendBroadcast(retIntent);
                }
            }else{
                Logger.d("account_receiver", "ACTION_DETECT_ACCOUNT return:" + pkgName);
            }
        }
    }

    //通过mid查找帐号信息
    protected abstract LoginInfo findAccount(Context context, String mid);

}
