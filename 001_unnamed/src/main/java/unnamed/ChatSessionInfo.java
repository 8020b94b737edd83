/*
 * Plain public-field holder for a chat session: kind, owner, peer, attribute map and user info.
 */
package unnamed;

import java.util.Map;

public class ChatSessionInfo {
    public int kind;
    public QxinId owner;
    public QxinId peer;
    public Map attributes;
    public SimpleUser info;
}
