package unnamed;

import java.util.ArrayList;

/**
 * The messages of one thread, gathered by ThreadGroupingHelper, with the thread's type and group
 * id.
 */
public class ThreadMessages extends ArrayList {
    public final int type;
    public final long grpId;

    public ThreadMessages(int type, long grpId) {
        this.type = type;
        this.grpId = grpId;
    }
}
