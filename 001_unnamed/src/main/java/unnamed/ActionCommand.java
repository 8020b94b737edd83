/*
 * Builds Command objects through static factories that fill the inherited type and data fields;
 * createEnter and createFunc fix the type string.
 */
package unnamed;

public class ActionCommand extends Command {
    public ActionCommand() {
    }

    public static ActionCommand create(String type, String data) {
        ActionCommand command = new ActionCommand();
        command.type = type;
        command.data = data;
        return command;
    }

    public static ActionCommand createEnter(String data) {
        return create("enter", data);
    }

    public static ActionCommand createFunc(String data) {
        return create("func_1", data);
    }
}
