/*
 * Posted to the UI handler by ComposeSendCallback to show the verification code image bytes on the
 * compose activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

class SendRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        CombineComposeMsgActivity.showVcodeImage(owner.activity, data);
    }

    final ComposeSendCallback owner;
    final byte data[];

    SendRunnable(ComposeSendCallback callback, byte codeData[])
    {
        owner = callback;
        data = codeData;
    }
}
