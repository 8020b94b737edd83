/*
 * Plain holder pairing a type string with its data string.
 */
package unnamed;

public class Command {
    public String type;
    public String data;

    public Command() {
    }
}
