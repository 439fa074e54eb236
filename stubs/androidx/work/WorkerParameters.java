/*
 * Stand-in for WorkManager's worker parameters (WorkManager is not served).
 */
package androidx.work;

public final class WorkerParameters {
}
