/*
 * Pairs a QxinId with a ByteFlags session. The no-arg constructor fills both with fresh objects,
 * so its getters never return null. The two-arg constructor and the setters store whatever is
 * passed, null included.
 */
package unnamed;

public class IdSession {
    private QxinId userId;
    private ByteFlags session;

    public QxinId getUserId() {
        return userId;
    }

    public void setUserId(QxinId userId) {
        this.userId = userId;
    }

    public ByteFlags getSession() {
        return session;
    }

    public void setSession(ByteFlags session) {
        this.session = session;
    }

    public IdSession() {
        userId = new QxinId();
        session = new ByteFlags();
    }

    public IdSession(QxinId userId, ByteFlags session) {
        this.userId = userId;
        this.session = session;
    }

}
