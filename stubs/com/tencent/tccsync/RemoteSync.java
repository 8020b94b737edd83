package com.tencent.tccsync;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tccsync library's sync engine (the library can't be had). One run is one round
 * of a plain protocol of its own with the stand-in sync server, at the app's sync server setting
 * (unnamed.ConfigFactory.getJsyncBaseUrl()) path "/sync":
 * request "TCCSYNC1", account, login key, device id, then per data source its data type, sync
 * type and, for the uploading types, its entries (count, then bytes each); reply: status (int,
 * -32215 bad login) and per data source the server's count after the run and, for the
 * downloading types, the entries to add locally. Backups replace the server's copy; restores
 * replace the local one (RESTORE_ALL, REFRESH_FROM_SERVER) or add the server's entries that this
 * request did not carry (RESTORE_CHANGED, two-way: both send the local entries and the server
 * leaves those out).
 */
public class RemoteSync {

    public enum SyncType {
        TWO_WAY(200), SLOW_SYNC(201), BACKUP_CHANGED(202), BACKUP_ALL(203), RESTORE_CHANGED(204),
        REFRESH_FROM_SERVER(205), RESTORE_ALL(213), BACKUP_COVER_SERVER(215);

        private final int value;

        private SyncType(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /** The sync type of the number, or null. */
        public static SyncType convertSyncTypeFromInt(int value) {
            for (SyncType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }

        boolean uploads() {
            return this == TWO_WAY || this == SLOW_SYNC || this == BACKUP_CHANGED || this == BACKUP_ALL
                    || this == BACKUP_COVER_SERVER;
        }

        boolean downloads() {
            return this == TWO_WAY || this == SLOW_SYNC || this == RESTORE_CHANGED || this == REFRESH_FROM_SERVER
                    || this == RESTORE_ALL;
        }
    }

    /** Status of next(): the run is over. */
    public static final int STATUS_DONE = 1;

    public static final int ERR_BAD_LOGIN = -32215;
    public static final int ERR_BAD_REPLY = -32100;

    private String account;
    private String loginKey;
    private String deviceId;
    private RemoteSyncObserver observer;
    private final List<SyncType> types = new ArrayList<SyncType>();
    private final List<ITccSyncDbAdapter> adapters = new ArrayList<ITccSyncDbAdapter>();
    private byte[] postBuf;
    private int lastError;
    private boolean done;

    public void setConfigure(String machineId, String account, String loginKey, String deviceId,
            RemoteSyncObserver observer, int timeout, int flags) {
        this.account = account;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.observer = observer;
    }

    public void addDataSource(SyncType type, ITccSyncDbAdapter adapter, String name) {
        types.add(type);
        adapters.add(adapter);
    }

    /** Builds the request; 0 when there is one to post. */
    public int start() {
        lastError = 0;
        done = false;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF("TCCSYNC1");
            out.writeUTF(account == null ? "" : account);
            out.writeUTF(loginKey == null ? "" : loginKey);
            out.writeUTF(deviceId == null ? "" : deviceId);
            out.writeInt(adapters.size());
            for (int i = 0; i < adapters.size(); i++) {
                ITccSyncDbAdapter adapter = adapters.get(i);
                SyncType type = types.get(i);
                int dataType = adapter.getDbAdapterType().toInt();
                out.writeInt(dataType);
                out.writeInt(type.toInt());
                // RESTORE_CHANGED sends the local entries too, so that the server leaves out those the
                // device still has; it keeps none of them.
                if (type.uploads() || type == SyncType.RESTORE_CHANGED) {
                    List<String> ids = adapter.getAllIds();
                    if (observer != null) {
                        observer.handleESyncShDbBeginScan(dataType, ids.size());
                    }
                    List<byte[]> entries = new ArrayList<byte[]>();
                    for (String id : ids) {
                        byte[] data = adapter.read(id);
                        if (data != null) {
                            entries.add(data);
                            if (observer != null) {
                                observer.handleESyncShDbScanOkNotify(dataType, 1);
                            }
                        }
                    }
                    out.writeInt(entries.size());
                    for (byte[] data : entries) {
                        out.writeInt(data.length);
                        out.write(data);
                    }
                } else {
                    out.writeInt(-1);
                }
            }
            out.flush();
            postBuf = bytes.toByteArray();
            return 0;
        } catch (IOException e) {
            lastError = ERR_BAD_REPLY;
            return STATUS_DONE;
        }
    }

    public String getPostUrl() {
        return ServerAddress.baseUrl() + "/sync";
    }

    public byte[] GetPostBuf() {
        return postBuf;
    }

    /** Applies the server's reply to the local data sources. */
    public void writeBackRecvBuf(byte[] recv) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(recv));
            int status = in.readInt();
            if (status != 0) {
                lastError = status;
                return;
            }
            for (int i = 0; i < adapters.size(); i++) {
                ITccSyncDbAdapter adapter = adapters.get(i);
                SyncType type = types.get(i);
                int dataType = adapter.getDbAdapterType().toInt();
                int serverAdded = in.readInt();
                int count = in.readInt();
                if (observer != null) {
                    observer.handleESyncShDbServerNumOfChange(dataType, serverAdded);
                    for (int n = 0; n < serverAdded; n++) {
                        observer.handleESyncShDbServerAdd(dataType, 1);
                    }
                }
                List<byte[]> entries = new ArrayList<byte[]>();
                for (int n = 0; n < count; n++) {
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    entries.add(data);
                }
                if (!type.downloads()) {
                    continue;
                }
                if (type == SyncType.RESTORE_ALL || type == SyncType.REFRESH_FROM_SERVER) {
                    int deleted = adapter.deleteAll();
                    if (observer != null && deleted > 0) {
                        observer.handleESyncShDbClientDel(dataType, deleted);
                    }
                }
                int added = 0;
                for (byte[] data : entries) {
                    if (adapter.add(data) != null) {
                        added++;
                    }
                }
                if (observer != null) {
                    observer.handleESyncShDbClientAdd(dataType, added);
                }
            }
        } catch (IOException e) {
            lastError = ERR_BAD_REPLY;
        }
    }

    /** One round makes a run: after the reply the run is over. */
    public int next() {
        done = true;
        if (lastError == 0 && account != null && deviceId != null) {
            TccRemoteSyncMap.setLastAnchor(account + "_" + deviceId, System.currentTimeMillis());
        }
        return STATUS_DONE;
    }

    public int nextStep() {
        return STATUS_DONE;
    }

    public int getLastError() {
        return lastError;
    }

    public void end() {
        postBuf = null;
    }
}
