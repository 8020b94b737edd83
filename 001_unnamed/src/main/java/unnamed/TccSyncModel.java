/*
 * Runs one remote sync session. Callers first register data sources with addAdapter and
 * credentials with setLoginInfo, then call execute, which runs doSync on the calling thread.
 * doSync sets up a RemoteSync engine with the adapters and then loops: it takes the engine's
 * outgoing buffer, may TEA-encrypt it with the dynamic key, posts it through SyncCallback, feeds
 * the reply back, and advances the engine until it reports a non-zero status. As the engine's
 * observer, the class gets the handleESync* callbacks, which update counters and forward scan and
 * progress messages to the same callback. cancel may be called from another thread and takes
 * effect through the cancelled field, the interrupt and the shared stop flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.tccsync.ITccSyncDbAdapter;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;
import com.tencent.tccsync.RemoteSync;
import com.tencent.tccsync.RemoteSync.SyncType;
import com.tencent.tccsync.RemoteSyncObserver;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class TccSyncModel extends RemoteSyncObserver implements SyncEngineAdapter
{

    private static final String TAG = "TccSyncModel";

    private Context context;
    private long startTime;
    /**
     * Parallel to dataSourceNames: addAdapter2 appends one entry to each, and doSync reads both at
     * the same index, so entry i of one belongs to entry i of the other.
     */
    private Vector adapters = new Vector();
    private Vector dataSourceNames = new Vector();
    /**
     * Set by the begin-scan callback; used as the progress total only when the first adapter's
     * sync type counts as slow.
     */
    private int scanTotal = 0;
    private int scanOkCount = 0;
    /**
     * The server and client counters below start at zero on construction, and resetState does not
     * clear them, so they keep adding up across execute calls on one instance.
     */
    private int serverAddedNum = 0;
    private int serverModifiedNum = 0;
    private int serverDeletedNum = 0;
    private int serverTotal = 0;
    private int serverActionNum = 0;
    private int clientAddedNum = 0;
    private int clientModifiedNum = 0;
    private int clientDeletedNum = 0;
    private long uploadedBytes = 0L;
    private long downloadedBytes = 0L;
    /**
     * Set only by cancel and never cleared in this class; doSync checks it between steps and
     * before it returns.
     */
    private boolean cancelled = false;
    /**
     * The thread currently inside doSync, so that cancel can interrupt a blocking post; it is
     * cleared after sync.end().
     */
    private Thread workerThread = null;
    private boolean paused = false;
    /**
     * Read once in the constructor; it selects the device id and the data-source names returned by
     * SyncSdkContext.
     */
    private boolean encrypted = false;
    private int lastError = 0;
    private SyncCallback callback = null;
    private String loginAccount = null;
    private String password = null;
    /**
     * Only bits 1 and 2 are read. The default of 3 sets both, and buildSyncFlags turns them into
     * engine flags.
     */
    private int encryptFlags = 3;
    /**
     * Has effect only while hasDynamicKey finds key material; isUsingDynamicKey combines the two.
     */
    private boolean dynamicKeyEnabled = false;

    public TccSyncModel(Context appContext, SyncCallback syncCallback)
    {
        context = appContext;
        callback = syncCallback;
        encrypted = SyncDeviceConfig.isSyncEnabled();
    }

    /**
     * Any Throwable from doSync, such as one caused by cancel's interrupt, becomes 4 if cancelled
     * is set and 2 otherwise, so execute never throws from the sync itself.
     */
    protected int runTimed()
    {
        startTime = System.currentTimeMillis();
        int i;
        try
        {
        	i = doSync();
        }
        catch (Throwable throwable)
        {
            if (cancelled)
                i = 4;
            else
                i = 2;
        }
        return i;
    }

    private void resetState()
    {
        // The stop flag is static and shared, so each run clears it first; otherwise a previous
        // cancel would stop this session too.
        SyncSdkContext.stopFlag = false;
        setLastError(0);
        workerThread = Thread.currentThread();
        downloadedBytes = 0L;
        uploadedBytes = 0L;
    }

    protected int doSync()
    {
        int i = 0;
        boolean initSuccess = false;
        
        resetState();
        // Returns 2 before credentials are checked and before any engine is created.
        initSuccess = SyncSdkContext.isReady(encrypted);
        if (!initSuccess)
        {
            return 2;
        }
        
        
        String pwd= password;
        String name = loginAccount;
        String machine_id = SyncSdkContext.getMachineId();
        String device_id = SyncSdkContext.getDeviceId(encrypted);
		// pwd and password are the same field. A null or empty account or password returns 1
		// without contacting the server.
		if( TextUtils.isEmpty( pwd ) || TextUtils.isEmpty( name ))
			return 1;
		RemoteSync sync = new RemoteSync();
		// The signed URL is built once, before the loop, and is used as the post target only in
		// dynamic-key mode.
		String url = DynamicKey.buildSignedUrl(name, device_id, encryptFlags);
		int encryptFlagTemp = encryptFlags;
		if(isUsingDynamicKey()){
			FileLogger.info(TAG, "work useDynamicKey");
			// With a dynamic key, bit 2 is masked off for the engine, because this class encrypts
			// the bit-2 payload itself. Example: encryptFlags 3 becomes 1, so buildSyncFlags gives
			// 0x100 instead of 0x110.
			encryptFlagTemp &= 1;
		}
		else{
			FileLogger.info(TAG, "work use harcode Key");
		}
		sync.setConfigure( machine_id, name, password, device_id,
				this, 45600, buildSyncFlags(encryptFlagTemp));
		// Adapters that are null or have no sync type are skipped, and a null data-source name is
		// passed as an empty string.
		for(i=0; i<dataSourceNames.size(); i++)
		{
			ITccSyncDbAdapter itccsyncdbadapter = (ITccSyncDbAdapter)adapters.get(i);
			String dsn = (String)dataSourceNames.get(i);
			if(itccsyncdbadapter == null)
				continue;
			SyncType syncType = itccsyncdbadapter.getSyncType();
			if(syncType == null)
				continue;
			FileLogger.info(TAG, "work(), syncType:" + syncType.toInt());
			if(dsn == null)
				dsn = "";
			sync.addDataSource(syncType, itccsyncdbadapter, dsn);
		}
		FileLogger.info(TAG, "work(), loginAccount=" + loginAccount );
		// Counts the posts made; at the end, the first-attempt case is treated on its own.
		int attempt = 0;
		byte[] postRespBytes = null;
		byte postBuf[] = null;
		int rs = sync.start();
		do
		{
			// The loop runs only while the engine status is 0. Any other status ends it with i =
			// 0, and the outcome is then decided from sync.getLastError().
			if(0 != rs)
			{
				i = 0;
				break;
			}
			
			if(cancelled)
			{
				i = 0;
				break;
			}
			FileLogger.info(TAG, "work(), do,while entry/asyncnext leave time: " + String.valueOf(System.currentTimeMillis()));
			attempt++;
			String postUrl = sync.getPostUrl();
			// If GetPostBuf throws, postBuf keeps the previous round's buffer, or null on the
			// first round.
			try
			{
				postBuf = sync.GetPostBuf();
			}
			catch (Throwable throwable)
			{
	            FileLogger.info(TAG, "work(), GetPostBuf e = " + throwable.toString());
			}
			// This tests the full encryptFlags, not the masked copy. In dynamic-key mode the post
			// always goes to the signed URL, and the buffer is encrypted only when bit 2 is set.
			if( isUsingDynamicKey())
			{
				if((encryptFlags & 2) > 0){
					postBuf = CipherUtil.teaEncryptWithKey(postBuf, DynamicKey.getR2Bytes());
					postUrl = url;
				}
				else
					postUrl = url;
			}
			int postRespCode = 0;
			// postSyncData returns the reply body and reports the response code through this
			// out-parameter. Any code other than 200 ends the loop with 3.
			AtomicInteger _postRes =  new AtomicInteger();
			try
			{
				NetworkConnector networkConnector  = NetworkConnectionFactory.getConnector();
				networkConnector.reset();
				
				postRespBytes = callback.postSyncData(postUrl, postBuf, _postRes );
				networkConnector.setEnabled(true);
				
				postRespCode = _postRes.get();
				if(postRespCode != 200)
				{
					FileLogger.info(TAG, "work(), postRes=" + _postRes);
					i = 3;
					break;
				}
				FileLogger.info(TAG, "work(), post leave time: " + String.valueOf(System.currentTimeMillis()));
				// Counts bytes as sent, after any encryption.
				uploadedBytes = uploadedBytes + (long) postBuf.length;
				FileLogger.info(TAG, "work(),POST UPLOAD TOTAL COUNT = " + Long.valueOf(uploadedBytes).toString());
				// A cancel that arrives during the post stops the loop before the reply reaches
				// the engine.
				if(cancelled)
				{
					i = 0;
					break;
				}
				if(postRespBytes == null)
				{
					FileLogger.info(TAG, "work(), respBody == null");
					i = 3;
					break;
				}
				downloadedBytes = downloadedBytes + (long) postRespBytes.length;
				FileLogger.info(TAG, "work(),POST DOWNLOAD TOTAL COUNT = " + Long.valueOf(downloadedBytes).toString());
			}
			catch(Exception exception)
			{
				i = 3;
				FileLogger.error(TAG, "work(), Exception=" + exception.toString());
				break;
			}
			FileLogger.info(TAG, "work(),writeBackRecvBuf entry time: " + String.valueOf(System.currentTimeMillis()));
			// Mirrors the encryption condition at 160 and uses the same R2 key, so only replies to
			// encrypted posts are decrypted.
			if( isUsingDynamicKey() && 0 < (encryptFlags&2)){
				postRespBytes = CipherUtil.teaDecryptWithKey(postRespBytes, DynamicKey.getR2Bytes()); 
			}
			// The engine must take the reply before next() can produce the next status or buffer.
			sync.writeBackRecvBuf(postRespBytes);
			FileLogger.info(TAG, "work(),writeBackRecvBuf leave time: " + String.valueOf(System.currentTimeMillis()));
			
			FileLogger.info(TAG, "work(),asyncNext entry time: " + String.valueOf(System.currentTimeMillis()));
			rs = sync.next();
			FileLogger.info(TAG, "work(),statucRemoteSync: " + rs);
			
			// status 3 means further local steps are pending before the next post
			while(3 == rs)
			{
				rs = sync.nextStep();
			}
		} while(true);
		FileLogger.info(TAG, "work(),do,while leave time: " + String.valueOf(System.currentTimeMillis()));
		if(cancelled)
		{
			// Within this method, a cancel always overrides the engine error.
			i = 4;
		}
		else
		{
			int e = sync.getLastError();
			FileLogger.info(TAG, "work()," + e);
			setLastError(e);
			// On the first post, error -32215 maps to 1, the same code as missing credentials.
			// Later, any engine error with i still 0 gives 2, while a 3 from the network is kept.
			// Example: attempt 2, e = -32215, i = 0 gives 2.
			if(1 == attempt && e == -32215)
			{
				i = 1;
			}
			else if(i == 0 && e != 0)
			{
				i = 2;
				FileLogger.info(TAG, "work()," + e);
			}
		}
		long l = System.currentTimeMillis();
		// end() is timed and runs on every path that reaches the loop. cancelled is checked again
		// afterwards because cancel can arrive during end().
		sync.end();
		long cost = System.currentTimeMillis() - l;
		workerThread = null;
		if(cancelled)
			i = 4;
		int ret = i;
		FileLogger.info(TAG, "work(),end cost:" + String.valueOf(cost) + " res=" + ret);
		return ret;
    }

    /**
     * Only SMS and SECSMS pass contactGroupArray and filterChangedSlowSync to the factory; the
     * other types ignore them. The data-source name depends on the encrypted field.
     */
    private void addAdapter2( Context context, DbAdapterType dbAdapterType, SyncType syncType, IDao idao,
            String[] contactGroupArray , boolean filterChangedSlowSync  )
    {
        FileLogger.info(TAG, "addAdapter(), DbAdapterType="+ dbAdapterType.toInt() + " opType=" + syncType.toInt() );

    	String dataSourceName = null;
    	
    	switch (dbAdapterType)
        {
        case CONTACT:
            adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao ));
            dataSourceName = SyncSdkContext.getContactDataSource(encrypted);
            break;
        case SMS:
            adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao, contactGroupArray, filterChangedSlowSync));
            dataSourceName = SyncSdkContext.getSmsDataSource(encrypted);
            break;
        case CALLLOG:
        	adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao ));
        	dataSourceName = SyncSdkContext.getCallLogDataSource(encrypted);
            break;
        case BOOKMARK:
        	adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao ));
            dataSourceName = SyncSdkContext.getBookmarkDataSource(encrypted);
            break;  
        case SECSMS:
            adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao, contactGroupArray, filterChangedSlowSync));
            dataSourceName = SyncSdkContext.getSecSmsDataSource(encrypted);
            break;
        case BWLIST:
            adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao ));
            dataSourceName = SyncSdkContext.getBwListDataSource(encrypted);
            break;
        case QQBROWSER_BOOKMARK:
            adapters.add(AdapterFactory.createAdapter(context, dbAdapterType, syncType, idao ));
            dataSourceName = SyncSdkContext.getQqBrowserBookmarkDataSource(encrypted);
            break;
            
        default:
            break;
        }
    	// The name is appended after the switch for every type, which keeps the pairing with
    	// adapters by index.
    	dataSourceNames.add(dataSourceName);
    }
    
	@Override
    public void addAdapter(Context context, DbAdapterType dbAdapterType,
            SyncType syncType, IDao idao)
    {
    	// The short form passes no contact groups and false.
    	addAdapter2( context, dbAdapterType, syncType, idao, null, false);
    }

	@Override
	public void addAdapter(Context context, DbAdapterType dbAdapterType,
			SyncType syncType, IDao idao, String[] contactGroupArray,
			boolean filterChangedSlowSync) {
		addAdapter2( context, dbAdapterType, syncType, idao, contactGroupArray, filterChangedSlowSync);
	}

    @Override
    public int getClientAddedNum()
    {
        return clientAddedNum;
    }

    @Override
    public int getClientModifiedNum()
    {
        return clientModifiedNum;
    }

    @Override
    public int getClientDeletedNum()
    {
        return clientDeletedNum;
    }

    @Override
    public int getServerAddedNum()
    {
        return serverAddedNum;
    }

    @Override
    public int getServerModifiedNum()
    {
        return serverModifiedNum;
    }

    @Override
    public int getServerDeletedNum()
    {
        return serverDeletedNum;
    }

    public int getScanOkCount()
    {
        return scanOkCount;
    }

    public int getServerActionNum()
    {
        return serverActionNum;
    }
    /**
     * Client counters add the count j from the engine, while the server counters below go up by
     * one per callback and ignore j.
     */
    @Override
    public void handleESyncShDbClientAdd(int i, int j)
    {
        clientAddedNum += j;
        FileLogger.info(TAG, "handleESyncShDbClientAdd(), clientAddedNum="+clientAddedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbClientMdf(int i, int j)
    {
        clientModifiedNum += j;
        FileLogger.info(TAG, "handleESyncShDbClientMdf() clientModifiedNum="+clientModifiedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbClientDel(int i, int j)
    {
        clientDeletedNum += j;
        FileLogger.info(TAG, "handleESyncShDbClientDel() clientDeletedNum="+clientDeletedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbServerAdd(int i, int j)
    {
        serverAddedNum++;
        FileLogger.info(TAG, "handleESyncShDbServerAdd() serverAddedNum="+serverAddedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbServerMdf(int i, int j)
    {
        serverModifiedNum++;
        FileLogger.info(TAG, "handleESyncShDbServerMdf() serverModifiedNum="+serverModifiedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbServerDel(int i, int j)
    {
        serverDeletedNum++;
        FileLogger.info(TAG, "handleESyncShDbServerDel() serverDeletedNum="+serverDeletedNum +" param1=" + i + " param2=" + j );
    }
 
    @Override
    public void handleESyncShDbBeginScan(int i, int j)
    {
        // Stored as the slow-sync progress total and forwarded as message 8198 with both engine
        // arguments.
        scanTotal = j;
        FileLogger.verbose(TAG, "handleESyncShDbBeginScan() param1=" + i + " param2(total)=" + j );
        sendMessage(8198, i, j, 0, null);
    }
 
    @Override
    public void handleESyncShDbScanOkNotify(int i, int j)
    {
        // Counts callbacks; the arguments are not used.
        scanOkCount++;
    }
 
    @Override
    public void handleESyncShDbServerNumOfChange(int i, int j)
    {
        serverTotal = j;
        FileLogger.verbose(TAG, "handleESyncShDbServerNumOfChange() param1=" + i + " param2(total)=" + j );
    }
 
    @Override
    public void handleESyncShDbServerActionNotify(int i, int j)
    {
        // Unlike the server add, modify and delete counters, this one adds j; it is the progress
        // value for syncs that are not slow.
        serverActionNum += j;
    }
 
    @Override
    public void handleESyncShMapServerRefresh(int i, int j)
    {    
    	/*
    	 * The server map has been refreshed, so the sync changes to a slow sync
    	 */
    	FileLogger.info(TAG, "handleESyncShMapServerRefresh change to slow sync param1=" + i + " param2=" + j );
    }
 
    /**
     * The first adapter's sync type chooses the pair. For 202 or 203 it is the scan counters,
     * otherwise the server action counters. Example: type 202, scanTotal 50, ten scan-OK callbacks
     * gives message 8195 with 10 of 50.
     */
    @Override
    public void handleESyncProgressNotify(int i, int j)
    {	
    	int total = scanTotal;
    	int process = getScanOkCount();
    	
    	boolean slowSyncFlag = false;
    	int syncType = -1;
    	// With no adapters, syncType stays -1 and the server counters are used.
    	if(null != adapters && adapters.size() > 0)
    	{
    		syncType = ((ITccSyncDbAdapter)adapters.get(0)).getSyncType().toInt();
    	}
    	slowSyncFlag = isSlowSync(syncType);
    	
    	if(!slowSyncFlag)
    	{
    		process = getServerActionNum();
    		total = serverTotal;
    	}
    	sendMessage(8195, i, process, total, null);
    }
    
    private boolean isSlowSync(int syncType)
    {
    	if( 202 == syncType || 203 == syncType)
    	{
    		return true;
    	}
    	return false;
    }
 
    /**
     * The interrupt wakes a worker blocked in I/O, and the field and stop flag let doSync and the
     * engine notice the cancel. It does nothing harmful when no sync is running.
     */
    @Override
    public void cancel()
    {
        if (workerThread != null)
        {
            workerThread.interrupt();
        }
        cancelled = true;
        setStopFlag(true);
    }

    private void setStopFlag(boolean b)
    {
    	SyncSdkContext.stopFlag = b;
	}

	@Override
    public int execute()
    {
    	return runTimed();
    }

    /**
     * Fills a PMessage for callback.onSyncMessage. Callers pass the engine's first argument and
     * then their values in order, so arg1 to arg3 follow the parameter order, not the parameter
     * names.
     */
    private void sendMessage(int msgID, int syncType,int actionType,int current,Object obj)
    {
        PMessage pmessage = new PMessage();
        pmessage.msgId = msgID;
        pmessage.arg1 = syncType;
        pmessage.arg2 = actionType;
        pmessage.arg3 = current;
        pmessage.obj1 = obj;
        callback.onSyncMessage(pmessage);
    }

    /**
     * iFlowID is not used. completedSet alone decides dynamicKeyEnabled, which still depends on
     * hasDynamicKey when it is read.
     */
    @Override
    public void setLoginInfo(int iFlowID, CharSequence telNum, CharSequence userPasswd, int encryptFlags, boolean completedSet)
    {
    	this.loginAccount = telNum.toString();
    	this.password = userPasswd.toString();
    	this.encryptFlags = encryptFlags;
    	setDynamicKeyEnabled(completedSet);
    }
    
    /**
     * Maps bit 2 to 16 and bit 1 to 0x100, for example 3 to 0x110, 2 to 16, and 0 to 0.
     */
    private int buildSyncFlags(int enczFlag) {
		int syncFlag = 0;
		if ((enczFlag & 2) > 0)
			syncFlag |= 16;
		if ((enczFlag & 1) > 0) {
			syncFlag |= 0x100;
		}
		return syncFlag;
	}


	/**
	 * Reads DynamicKey again on every call and logs each time. isUsingDynamicKey is called several
	 * times per loop round, so the mode can change between rounds if the key data changes.
	 */
	private boolean hasDynamicKey(){
		boolean can = false;
		byte [] r2Bytes = DynamicKey.getR2Bytes();
		String dkt3url = DynamicKey.getT3Value();
		if( null != r2Bytes && 0 < r2Bytes.length && !TextUtils.isEmpty(dkt3url)){
			can = true;
			FileLogger.info(TAG, "canUseDynamicKey yes!");
		}
		else
			FileLogger.info(TAG, "canUseDynamicKey no!");
		return can;
	}
	
	/**
	 * Without R2 bytes and a T3 value, dynamic-key mode is off whatever setDynamicKeyEnabled was
	 * given.
	 */
	public boolean isUsingDynamicKey(){
		return hasDynamicKey()?dynamicKeyEnabled:false;
	}

	public void setDynamicKeyEnabled(boolean dynamicKeyEnabled) {
		this.dynamicKeyEnabled = dynamicKeyEnabled;
	}
	
	@Override
	public int getLastError()
    {
        return lastError;
    }

    /**
     * Written at the start of each run with 0 and after the loop with the engine's error, so
     * getLastError shows the latest run.
     */
    private void setLastError(int errorCode)
    {
        lastError = errorCode;
    }
    
	  
}
