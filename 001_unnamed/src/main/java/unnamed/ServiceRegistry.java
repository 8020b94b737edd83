/*
 * Extends the base service registration with the message, plugin, weather, barcode, desktop-call,
 * contact-engine and Mpt services. Each is registered under a key paired with the fully qualified
 * name of the class that provides it. The base class's registrations run first, and an
 * InstallException from any registration propagates out of registerServices.
 */
package unnamed;

import com.tencent.qqphonebook.component.desktopcall.DesktopCallServiceActivator;
import com.tencent.qqphonebook.component.msg.cache.MsgConvCombinedActivator;
import com.tencent.qqphonebook.component.msg.cache.MsgConvPrivatesActivator;
import com.tencent.qqphonebook.component.plugin.barcode.BarCodeEngineActivator;
import com.tencent.qqphonebook.component.plugin.base.PluginManagerActivator;
import com.tencent.qqphonebook.component.weather.WeatherServiceActivator;

public final class ServiceRegistry extends ServiceRegistryBase {
	@Override
	protected void registerServices() throws InstallException {
		super.registerServices();
		registerService("MsgConvManager", MsgConvCombinedActivator.class.getName());
		registerService("PrivateMsgConvManager", MsgConvPrivatesActivator.class.getName());
		registerService("PluginManager", PluginManagerActivator.class.getName(), false, (byte) 0, false);
		// Keys are plain strings, so a lookup must use exactly "WeatherManger" as spelled here.
		registerService("WeatherManger", WeatherServiceActivator.class.getName());
		registerService("BarCodeEngine", BarCodeEngineActivator.class.getName());
		registerService("DesktopCallService", DesktopCallServiceActivator.class.getName());
		registerService(ContactEngineFactory.class.getName(), ContactEngineFactoryImpl.class.getName());
		// the security app's secure-communication service is absent: its stand-in (stubs/)
		registerService(MptManager.class.getName(), "standin.mpt.MptManagerStandIn");
	}
}
