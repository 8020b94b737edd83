package unnamed;

/**
 * Calls requestDynamicData later on the work thread. The field end holds the window size passed
 * in.
 */
class WindowRequestTask implements Runnable 
{
	final ConversationMsgList conv;
	final int start;
	final int end;
	
	WindowRequestTask(ConversationMsgList aConv, int aStart, int aEnd)
	{
		conv = aConv;
		start = aStart;
		end = aEnd;
	}
	
	@Override
	public void run()
	{
		conv.requestDynamicData(start, end);
	}
}
