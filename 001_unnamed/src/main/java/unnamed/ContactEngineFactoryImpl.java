package unnamed;

/**
 * The app's ContactEngineFactory: hands out the app's ContactEngine. It is its own activator,
 * registered in ServiceRegistry under the interface's name, where CoreService looks it up.
 */
public class ContactEngineFactoryImpl implements ContactEngineFactory, TrackerListener {
    @Override
    public ContactEngine create() {
        return ContactEngine.getInstance();
    }

    @Override
    public void onAttached(ComponentContext cc) {
        cc.registerService(ContactEngineFactory.class.getName(), this);
    }

    @Override
    public void onDetached(ComponentContext cc) {
        cc.unregisterService(ContactEngineFactory.class.getName());
    }
}
