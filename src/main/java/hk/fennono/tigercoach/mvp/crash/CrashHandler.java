/*
 * Installs a process-wide uncaught-exception handler that reports the throwable through
 * MobclickAgent, then passes it on to the handler that was installed before, or kills the process
 * when there was none. getInstance returns the single eagerly built instance. init stores the
 * Context used for the report, keeps the previous default handler and puts this one in its place.
 */
package hk.fennono.tigercoach.mvp.crash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    /**
     * Handler that was installed before init; it is null if none existed, which sends crashes to
     * the kill path.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public CrashHandler init(Context ctx) {
        this.context = ctx;
        // 得到默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 将此类设置为Thread的全局处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        return INSTANCE;
    }

    /**
     * 当有未处理异常发生时，此方法将会被调用
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns true on every path, so the branch depends only on whether a
        // previous handler existed.
        if (handleException(ex) && defaultHandler != null) {
            // 上报后调用默认处理器来处理，它结束进程
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Reports on a separate thread and holds the crashing thread for 3000 ms so the report can go
     * out before the process ends.
     */
    private boolean handleException(final Throwable throwable) {
        if (throwable == null) {
            return true;
        }
        // 在带Looper的新线程中上报异常
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looper.prepare gives this thread a message queue for reportError. The posted
                // quit runs after any messages queued before it, so Looper.loop returns and the
                // thread ends.
                Looper.prepare();
                MobclickAgent.reportError(context,throwable);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quit();
                    }
                });
                Looper.loop();
            }
        }).start();

        /** Sleep一会 */
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }
}
