/*
 * Callback that receives an event type together with the plugin's context.
 */
package unnamed;

public abstract class EventCallback {
	public abstract void onEvent(String eventType, PluginContext context);
}
