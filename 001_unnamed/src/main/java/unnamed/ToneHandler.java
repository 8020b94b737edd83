/*
 * Handler created by FeedbackPlayer and bound to the constructing thread's looper. Message 8 stops
 * the current tone when a generator exists; other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ToneHandler extends Handler
{
	final FeedbackPlayer owner;

	ToneHandler(FeedbackPlayer feedbackplayer)
	{
		super();
		owner = feedbackplayer;
	}
	@SuppressWarnings("ConstantConditions")
	public void handleMessage(Message message)
	{
		switch(message.what)
		{
			case 8:
				if(owner.toneGenerator != null)
					owner.toneGenerator.stopTone();
				break;
		}
	}
}
