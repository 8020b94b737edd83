package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * An installed plug-in as its tile and detail screen see it: runs the command a navigation item
 * holds ("enter", "func_1", ...). A command's data names an EventCallback, which gets the event,
 * or else the activity to start.
 */
public class Plugin {
    private final PluginEntry entry;

    Plugin(PluginEntry entry) {
        this.entry = entry;
    }

    public void handleCommand(ItemType type, String command, PluginContext params) {
        execute(type, command, params);
    }

    public void execute(ItemType type, String command, PluginContext context) {
        NavItem item = entry.navItems.get(type);
        Command cmd = item == null ? null : item.getChild(command);
        if (cmd == null || cmd.data == null || context == null || context.context == null) {
            Logger.d("PluginManager", entry.symbolicName, " has no command ", command);
            return;
        }
        Context ctx = context.context;
        Class<?> cls = null;
        try {
            cls = Class.forName(cmd.data);
        } catch (ClassNotFoundException e) {
            // started by name below
        }
        try {
            if (cls != null && EventCallback.class.isAssignableFrom(cls)) {
                ((EventCallback) cls.newInstance()).onEvent(command, context);
                return;
            }
            Intent intent = new Intent().setClassName(ctx, cmd.data);
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } catch (Exception e) {
            Logger.e("PluginManager", entry.symbolicName, " ", command, " failed: ", e);
        }
    }
}
