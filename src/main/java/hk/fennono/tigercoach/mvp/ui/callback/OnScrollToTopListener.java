/*
 * Callback interface with one no-argument method for a scroll to the top.
 */
package hk.fennono.tigercoach.mvp.ui.callback;

public interface OnScrollToTopListener {
    /**
     * 滚动到顶部
     */
    public void onScrollToTop();
}
