package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.tccsync.ITccSyncDbAdapter;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;
import com.tencent.tccsync.RemoteSync.SyncType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sync library's data-source adapter over a sync DAO: an entry's bytes are its field
 * lines (name, parameters, value, photo blob), as the DAO reads and adds them.
 */
public class AdapterFactory {

    public static ITccSyncDbAdapter createAdapter(Context context, DbAdapterType type, SyncType syncType, IDao dao) {
        return createAdapter(context, type, syncType, dao, null, false);
    }

    /** groups: the groups (SMS threads) to sync, or null for all entries. */
    public static ITccSyncDbAdapter createAdapter(Context context, DbAdapterType type, SyncType syncType, IDao dao,
            String[] groups, boolean createUnknownId) {
        if (dao == null || type == null || syncType == null) {
            return null;
        }
        return new DaoAdapter(type, syncType, dao, groups);
    }

    private static class DaoAdapter implements ITccSyncDbAdapter {
        private final DbAdapterType type;
        private final SyncType syncType;
        private final IDao dao;
        private final String[] groups;

        DaoAdapter(DbAdapterType type, SyncType syncType, IDao dao, String[] groups) {
            this.type = type;
            this.syncType = syncType;
            this.dao = dao;
            this.groups = groups;
        }

        public DbAdapterType getDbAdapterType() {
            return type;
        }

        public SyncType getSyncType() {
            return syncType;
        }

        public List<String> getAllIds() {
            List<String> ids = new ArrayList<String>();
            List all = dao.getAllEntityId(groups, false);
            if (all != null) {
                for (Object id : all) {
                    ids.add(String.valueOf(id));
                }
            }
            return ids;
        }

        public byte[] read(String id) {
            ContactCursorReader entity = dao.query(id, FilterType.FILTER_CONTACT_ALL_ITEMS);
            if (entity == null) {
                return null;
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                for (; !entity.isAtEnd(); entity.advance()) {
                    ContactFields field = entity.readRow();
                    for (int i = 0; i < 3; i++) {
                        out.writeUTF(field.getValue(i) == null ? "" : field.getValue(i));
                    }
                    byte[] photo = field.getPhoto();
                    out.writeInt(photo == null ? -1 : photo.length);
                    if (photo != null) {
                        out.write(photo);
                    }
                }
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }

        public String add(byte[] data) {
            ContactQuery entity = new ContactQuery();
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                while (in.available() > 0) {
                    ContactFields field = new ContactFields();
                    for (int i = 0; i < 3; i++) {
                        field.set(i, in.readUTF());
                    }
                    int length = in.readInt();
                    if (length >= 0) {
                        byte[] photo = new byte[length];
                        in.readFully(photo);
                        field.setPhoto(photo);
                    }
                    entity.addField(field);
                }
            } catch (IOException e) {
                return null;
            }
            return dao.add(entity);
        }

        public int deleteAll() {
            int deleted = 0;
            for (String id : getAllIds()) {
                if (dao.delete(id) == IDao.ENUM_IDaoReturnValue.ACTION_SUCCEED) {
                    deleted++;
                }
            }
            return deleted;
        }
    }
}
