/*
 * Holds the conversation and message lists behind a locked-item view and issues the storage
 * requests that fill them. Three MessageStorageFacade requests, tagged 0, 1 and 2, are each bound
 * to their own listener. Those listeners write the lists and loaded flags back into this object,
 * then publish merged or direct results. requestDataSet clears the flags and, depending on the
 * type, queues either a locked-list pair or conversation-list queries.
 */
package unnamed;

import java.util.List;

public class MsgSetLock {
    List convList;             //会话列表
    List msgList;              //消息列表
    List lockedMsgList;        //锁定消息列表
    List lockedConvList;       //锁定会话列表
    boolean convListLoaded=false;
    boolean msgListLoaded=false;
    private final MessageStorageFacade convListRequest = new MessageStorageFacade(0);
    private final MessageStorageFacade lockedMsgRequest;
    private final MessageStorageFacade allConvRequest;
    /*
     * 请求数据填充到集合中
     */
    public MsgSetLock(){
    	convListRequest.setCallback(new ConvListListener(this));
    	lockedMsgRequest = new MessageStorageFacade(1);
    	lockedMsgRequest.setCallback(new LockedListListener(this));
    	allConvRequest = new MessageStorageFacade(2);
    	allConvRequest.setCallback(new MsgLockListener(this));	
    }
    /**
     * Always returns 1. A type other than 8, 17 or 18 only resets the flags and queues nothing.
     */
    public int requestDataSet(int convType,int startPos,int pageSize){
        Logger.d("MsgsetLock", "requestDataSet type = ", convType);
        msgListLoaded=false;
        convListLoaded=false;
		switch (convType) {
		case 8:
			requestLockMsgData(startPos, pageSize);
			break;
		case 17:
		case 18:
			requestAllConvListData(convType, startPos, pageSize);
			break;
		}
        return 1;
    }
    
    /** 请求加锁消息数据 **/
    private void requestLockMsgData(int startPos, int pageSize) {
        Logger.d("MsgsetLock", "requestLockMsgData");
        MessageStorageDispatcher.getInstance().flushLockedQueue();
        // Both facades are queued with the same startPos and pageSize, and their listeners merge
        // the two results once both have arrived.
        MessageStorageDispatcher.getInstance().queueLockedMsgList(convListRequest,startPos,pageSize);
        MessageStorageDispatcher.getInstance().queueLockedMsgList(lockedMsgRequest, startPos, pageSize);
    }
	
	/** 请求全部会话数据 **/
	private void requestAllConvListData(int convType, int startPos, int pageSize) {
		Logger.d("MsgsetLock", "requestAllConvListData type = ", convType);
		MessageStorageDispatcher dispatcher = MessageStorageDispatcher.getInstance();
		dispatcher.flushConvQueue();
        //查询会话列表   
		if(convType == 18) {
			dispatcher.queueConvList(allConvRequest,true,true);
		} else {
			dispatcher.queueConvList(convListRequest,true,true);
			dispatcher.queueConvList(lockedMsgRequest,true,true);
		}
	}
}
