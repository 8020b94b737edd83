/*
 * Creates the data sync engine by looking up its class name through ClassDefiner and calling its
 * (Context, IDataSyncEngineObsrv) constructor, so the given listener receives the engine's
 * callbacks.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngine;
import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngineObsrv;
import com.tencent.qqpim.sdk.defines.ClassDefiner;

public class SyncEngineFactory {
    public static IDataSyncEngine createDataSyncEngine(Context context, IDataSyncEngineObsrv listener) {
        String className = ClassDefiner.getSyncClassName(EngineIndex.E_CLASS_INDEX_TccDataSyncEngine.getIndex());
        return (IDataSyncEngine)SafeInstantiator.newInstanceFromString(className, new Object[]{context, listener}, new Class[]{Context.class, IDataSyncEngineObsrv.class});
    }
}
