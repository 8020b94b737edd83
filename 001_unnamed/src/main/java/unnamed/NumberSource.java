/*
 * The origin of numbers; ALL answers true to both includesLocal and includesQxin.
 */
package unnamed;

public enum NumberSource {
    LOCAL,
    QXIN_FREE_TALK,
    ALL;

    public boolean includesLocal() {
        return this == LOCAL || this == ALL;
    }

    public boolean includesQxin() {
        return this == QXIN_FREE_TALK || this == ALL;
    }
}
