/*
 * Holds the MsgRouterEngine created at class load for getInstance.
 */
package unnamed;

class RouterHolder {
    static MsgRouterEngine instance = new MsgRouterEngine();
}
