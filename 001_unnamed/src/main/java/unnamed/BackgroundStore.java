package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Store of conversations. Query methods return a status code and place their results in the given
 * AtomicReference.
 */
public interface BackgroundStore {

    /**
     * Queries entries in the range from to to, filtered by inType.
     */
    public abstract int queryRange(int from, int to, int inType,
                                   AtomicReference refResult);

    public abstract int queryPage(int begin, int count, AtomicReference refResult);

    /**
     * When exceptIds is true, the result excludes the given ids instead of selecting only them.
     */
    public abstract int queryByIds(Set ids, boolean exceptIds,
                                   AtomicReference refResult);

    public abstract BackgroundQuery openQuery(int id, List idApplicant);

    /**
     * When remove is true, the query is taken out of the store as it is opened.
     */
    public abstract BackgroundQuery openQuery(IdModel.Id id, boolean remove);

    public abstract void updateDraft(IdModel.Id id, String str);

    public abstract boolean exists(IdModel.Id id);

    /**
     * When replace is false, the time may be kept if the stored one is newer.
     */
    public abstract boolean updateTime(IdModel.Id id, long newValue, boolean replace);

    public abstract boolean loadInto(IdModel.Id id, boolean pinned,
                                     AtomicReference ref);

    public abstract int countByType(int type);

    public abstract BackgroundQuery openFilteredQuery(int type, List mobileNumbers);

    public abstract int deleteByType(int type);

    /**
     * Each query opened here should be released through this method.
     */
    public abstract boolean release(BackgroundQuery query);

    public abstract void remove(IdModel.Id id);

    public abstract boolean updateName(IdModel.Id id, String name);
}
