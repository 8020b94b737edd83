/*
 * Result holder: a success flag, an error message and raw payload bytes.
 */
package unnamed;

public class Payload {
    public boolean success;
    public String errorMsg;
    public byte[] payload;
}
