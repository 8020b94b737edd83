package unnamed;

/**
 * Whether the update server wants the update offer popped up (AppInfo rank).
 */
public enum PopState {
    NOT_POP(0),
    IS_POP(1);

    private final int number;

    PopState(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
