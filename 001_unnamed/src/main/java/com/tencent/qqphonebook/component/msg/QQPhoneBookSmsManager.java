/*
 * Shows a toast for two kinds of result broadcast, told apart by the intent's flags value. A
 * static receiver nested in an otherwise empty holder class does the work.
 */
package com.tencent.qqphonebook.component.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import unnamed.StringResources;

public class QQPhoneBookSmsManager
{

public static class mServiceReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only flags 11 and 12 are handled; any other value shows nothing.
        int flags = intent.getFlags();
        if (flags == 11)
        {
            try
            {
                // getResultCode is the code set by the broadcast's sender. -1 is
                // Activity.RESULT_OK, 1 gets its own message, and any other code shows no toast.
                switch (getResultCode())
                {
                case -1:
                    showToast(context, StringResources.getString17(), 14);
                    break;
                case 1:
                    showToast(context, StringResources.getString18(), 14);
                    break;
                default:
                    break;
                }
            }
            catch (Exception e)
            {
                e.getStackTrace();
                // If showing a toast throws, a third message is shown instead, as a short toast
                // here.
                showToast(context, StringResources.getString19(), 14);
            }
        }
        else if (flags == 12)
        {
            try
            {
                switch (getResultCode())
                {
                case -1:
                    showToast(context, StringResources.getString20(), 14);
                    break;
                case 1:
                    showToast(context, StringResources.getString21(), 14);
                    break;
                default:
                    break;
                }
            }
            catch (Exception e)
            {
                e.getStackTrace();
                // Unlike the flags-11 branch, this fallback uses the long toast.
                showToast(context, StringResources.getString22(), 13);
            }
        }
    }

    // 13 shows a long toast, 14 a short one
    private void showToast(Context context, String text, int kind)
    {
        // Any kind other than 13 or 14 shows nothing.
        if (kind == 13)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        else if (kind == 14)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
}
