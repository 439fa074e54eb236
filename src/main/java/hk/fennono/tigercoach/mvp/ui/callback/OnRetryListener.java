/*
 * Callback interface with one no-argument method, onRetry.
 */
package hk.fennono.tigercoach.mvp.ui.callback;

public interface OnRetryListener {
    public void onRetry();
}
