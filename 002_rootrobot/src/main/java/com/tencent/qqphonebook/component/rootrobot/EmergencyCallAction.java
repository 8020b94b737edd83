/*
 * Places a phone call only when the platform recognizes the given number as an emergency number.
 * It reads the number from the params and reports the outcome as a ResultCode.
 */
package com.tencent.qqphonebook.component.rootrobot;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

public class EmergencyCallAction extends Action
{
    private static final String EXTRA_PARAM_NUMBER = "number";

    public static final String EXTRA_COMMAND_CALL_EMERGENCY_NUMBER = "call_emergency_number";

    public EmergencyCallAction(Context context)
    {
        super(context);
    }

    @Override
    public int execute(ContentValues params)
    {
        // Stays E_FAILED when no number is supplied or the call cannot be started.
        int retCode = ResultCode.E_FAILED;

        if (params == null)
            return ResultCode.E_ILLEGAL_ARGUMENT;

        String emergencyNumber = params.getAsString(EXTRA_PARAM_NUMBER);

        // A number that is present but not an emergency number is rejected; a missing number falls
        // through and returns E_FAILED.
        if (emergencyNumber != null && !PhoneNumberUtils.isEmergencyNumber(emergencyNumber))
            return ResultCode.E_ILLEGAL_ARGUMENT;

        if (emergencyNumber != null)
        {
            // Intent.ACTION_CALL_PRIVILEGED is hidden in the public SDK
            Intent emergencyCallIntent = new Intent("android.intent.action.CALL_PRIVILEGED");
            emergencyCallIntent.setData(Uri.fromParts("tel", emergencyNumber, null));
            // A provider's context is not an Activity, so starting the call screen needs a new
            // task.
            emergencyCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try
            {
                mContext.startActivity(emergencyCallIntent);
                retCode = ResultCode.S_OK;
            } 
            catch (Throwable e)
            {
                // Any throwable from starting the call is only logged, so the caller sees
                // E_FAILED.
                Log.e("EmergencyCallAction", "start startActivity error");
            }
        }

        return retCode;
    }

}
