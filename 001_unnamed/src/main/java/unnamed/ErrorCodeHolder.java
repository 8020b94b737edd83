package unnamed;

/**
 * One request the messaging engine runs for a caller: the engine sets code, then getCode() does
 * the request and returns its result code.
 */
public abstract class ErrorCodeHolder {

    int code;

    public abstract int getCode();
}
