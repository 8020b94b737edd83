/*
 * Sends a verification code for the compose activity. onResult first makes sure the activity has
 * valid thread info and posts the code image to the UI handler. It then blocks the calling thread
 * until the activity's lock is notified, builds and sends a request synchronously, and reads the
 * parsed response. Success updates the account's extra info and record count; failure posts
 * message 29 with error text to the UI handler. onRetry and onError likewise report to the UI only
 * while the thread info is valid.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

import java.util.concurrent.atomic.AtomicReference;

public class ComposeSendCallback
    implements VerifyCodeSendListener
{

    public ComposeSendCallback(CombineComposeMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onResult(String number, String code, byte codeData[])
    {
        boolean requestSuccess = false;
        // Thread info missing on entry is refreshed once; the send is abandoned with false if it
        // is still missing or is not valid.
        if (activity.threadInfo == null)
            activity.updateConversationInfo();
        if (activity.threadInfo == null || !activity.threadInfo.isValid())
            return false;
        // The code image bytes go to the UI thread for display before this thread starts waiting
        // on the lock.
        activity.uiHandler.post(new SendRunnable(this, codeData));
        // Block until the UI thread signals on the activity's lock
        synchronized(CombineComposeMsgActivity.getLock(activity))
        {
            try
            {
                CombineComposeMsgActivity.getLock(activity).wait();
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        // The country stays 0 when the account's country code string cannot be parsed as a long.
        long country = 0L;
        try
        {
            country = Long.parseLong(AccountInfo.getInstance().getCountryCode());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        byte type = 1;
        byte platform = 0;
        byte[] requestData = PacketBuilder.buildVerifyCodePacket(country, null, null, number, CombineComposeMsgActivity.getSenderNumber(activity), type, platform);
        AtomicReference responseRef = new AtomicReference();
        String url = PacketBuilder.apiUrl;
        // The request runs synchronously, and the parsed response is placed in responseRef, which
        // is read on the next line.
        ResponseParser.sendRequestForResult(url, requestData, responseRef);
        SendResponse response = (SendResponse)responseRef.get();
        // Success requires both the result code and the status code to be zero.
        if(response.resultCode.intValue() == 0 && response.statusCode.intValue() == 0)
        {
            requestSuccess = true;
        } else
        {
            requestSuccess = false;
        }
        if(requestSuccess)
        {
            AccountInfo.getInstance().setExtraInfo(response.extraInfo);
            AccountInfo.getInstance().countRecords();
        } else
        {
            String errorMsg = "";
            // On failure, message 29 with arg1 set to 0 carries the error text to the UI handler.
            // Result code 101 uses a string resource; any other code uses the server's message.
            Message msg = activity.uiHandler.obtainMessage(29);
            msg.arg1 = 0;
            if(101 == response.resultCode.intValue())
            {
                errorMsg = activity.getString(2131166170);
            } else
            {
                errorMsg = response.message;
            }
            msg.obj = errorMsg;
            activity.uiHandler.sendMessage(msg);
        }
        return requestSuccess;
    }

    @Override
    public void onRetry()
    {
        // With valid thread info, this posts message 29 with a resource string, then opens the
        // login activity for result with request code 115 and login type 6. If no activity can
        // handle the intent, the error is only logged.
        if(activity.threadInfo.isValid())
        {
            Message msg = activity.uiHandler.obtainMessage(29);
            msg.arg1 = 0;
            msg.obj = activity.getString(2131166173);
            activity.uiHandler.sendMessage(msg);
            Intent im = new Intent(activity, QQLoginActivity.class);
            im.putExtra("qq_login_type", 6);
            try
            {
                activity.startActivityForResult(im, 115);
            }
            catch(ActivityNotFoundException e)
            {
                Logger.error("MicroMsg", new Object[] {
                    e
                });
            }
        }
    }

    @Override
    public void onError(int error)
    {
        // Only valid thread info leads to message 78 being posted; the error code itself is not
        // read.
        if(activity.threadInfo.isValid())
        {
            Message msg = activity.uiHandler.obtainMessage(78);
            activity.uiHandler.sendMessage(msg);
        }
    }

    final CombineComposeMsgActivity activity;
}
