/*
 * Stand-in for WorkManager's ListenableWorker: the context and the result type.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    /**
     * The parameters are dropped here, unlike WorkManager, which keeps them for getInputData().
     */
    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        static final class Success extends Result {
        }

        static final class Failure extends Result {
        }
    }
}
