package hk.fennono.tigercoach;

/** Test helper: the app as the manifest names it, pointed at the backend stand-in before it starts. */
public class JobsApplication extends TigerCoachApplication {
    static {
        Jobs.BACKEND.getPort();
    }
}
