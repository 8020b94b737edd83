package com.tencent.tccsync;

/**
 * Stand-in for the tccsync library's sync observer: RemoteSync reports each step of a run here.
 * The first number is the data type (ITccSyncDbAdapter.DbAdapterType), the second a count.
 */
public abstract class RemoteSyncObserver {

    public abstract void handleESyncShDbBeginScan(int dataType, int total);

    public abstract void handleESyncShDbScanOkNotify(int dataType, int count);

    public abstract void handleESyncShDbClientAdd(int dataType, int count);

    public abstract void handleESyncShDbClientMdf(int dataType, int count);

    public abstract void handleESyncShDbClientDel(int dataType, int count);

    public abstract void handleESyncShDbServerAdd(int dataType, int count);

    public abstract void handleESyncShDbServerMdf(int dataType, int count);

    public abstract void handleESyncShDbServerDel(int dataType, int count);

    public abstract void handleESyncShDbServerNumOfChange(int dataType, int total);

    public abstract void handleESyncShDbServerActionNotify(int dataType, int count);

    public abstract void handleESyncShMapServerRefresh(int dataType, int count);

    public abstract void handleESyncProgressNotify(int dataType, int count);
}
