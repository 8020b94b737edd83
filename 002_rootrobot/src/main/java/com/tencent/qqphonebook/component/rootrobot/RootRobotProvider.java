/*
 * Maps a command string to an Action, runs it with the given params and returns that action's
 * result code.
 */
package com.tencent.qqphonebook.component.rootrobot;

import android.content.ContentValues;

/**
 * 枢机的ContentProvider类。
 */
public class RootRobotProvider extends FakeProvider
{
    public RootRobotProvider()
    {

    }

    public static final String AUTHORITY = "com.tencent.qqphonebook.component.rootrobot";

    @Override
    protected int processCommand(String commandStr, ContentValues params)
    {
        int retCode = ResultCode.E_FAILED;

        // Only the emergency-call command is handled, with a new action each time; any other
        // command, or null, returns E_FAILED.
        if(EmergencyCallAction.EXTRA_COMMAND_CALL_EMERGENCY_NUMBER.equals(commandStr))
        {
            Action emergencyAction = new EmergencyCallAction(getContext());
            retCode = emergencyAction.execute(params);
        }

        return retCode;
    }
}
