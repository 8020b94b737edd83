package com.tencent.tccsync;

import java.util.List;

/**
 * Stand-in for the tccsync library's data-source adapter (the library can't be had): one local
 * data source (contacts, SMS, ...) as RemoteSync reads and writes it, each entry an id and its
 * bytes. Type numbers are the sync SDK's ISyncDef SYNC_DATA_* values.
 */
public interface ITccSyncDbAdapter {

    public enum DbAdapterType {
        CONTACT(0x1), EVENT(0x2), SMS(0x4), MMS(0x8), CALLLOG(0x10), BOOKMARK(0x20), TODO(0x40), NOTE(0x80),
        TNOTE(0x100), SECSMS(0x200), BWLIST(0x400), QQBROWSER_BOOKMARK(0x800);

        private final int value;

        private DbAdapterType(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /** The type of the number, or null. */
        public static DbAdapterType convertDataTypeFromInt(int value) {
            for (DbAdapterType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    /** Result of an adapter operation, as error numbers of the library. */
    public enum OperationReturnValue {
        TCC_ERR_NONE(0), TCC_ERR_DATA_COMMAND_FAILED(-32001), TCC_ERR_DATA_NOT_FOUND(-32002);

        private final int value;

        private OperationReturnValue(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    public DbAdapterType getDbAdapterType();

    public RemoteSync.SyncType getSyncType();

    /** Ids of all local entries. */
    public List<String> getAllIds();

    /** The entry's bytes, or null. */
    public byte[] read(String id);

    /** Adds an entry; its new id, or null. */
    public String add(byte[] data);

    /** Deletes every local entry (before a full restore); the number deleted. */
    public int deleteAll();
}
