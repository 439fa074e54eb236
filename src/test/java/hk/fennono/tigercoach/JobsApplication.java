package hk.fennono.tigercoach;

/** Test helper: the app as the manifest names it, pointed at the backend stand-in before it starts. */
public class JobsApplication extends TigerCoachApplication {
    static {
        Jobs.BACKEND.getPort();
    }

    @Override
    public void onCreate() {
        // the host's own crash handler, which Android puts in place before the app starts: here
        // a crash fails the test that caused it
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        // each start is a new process on a device: the file provider's cache of its folders,
        // which hold this test's paths, starts empty
        try {
            java.lang.reflect.Field folders = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
