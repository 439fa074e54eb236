/*
 * Stand-in for Fragmentation's SupportFragment: the members the app calls, doing navigation on the
 * support FragmentManager (see Navigator).
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
    int resultCode = RESULT_CANCELED;
    Bundle resultData;
    private Bundle newBundle;

    public void start(ISupportFragment to) {
        Navigator.start(getFragmentManager(), this, to, -1, null);
    }

    public void start(ISupportFragment to, int launchMode) {
        if (launchMode == SINGLETASK && to instanceof SupportFragment && ((Fragment) to).isAdded()) {
            Navigator.startSingleTask(getFragmentManager(), (SupportFragment) to);
        } else {
            start(to);
        }
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        Navigator.start(getFragmentManager(), this, to, requestCode, null);
    }

    /** Starts the new page in place of this one. */
    public void startWithPop(ISupportFragment to) {
        android.support.v4.app.FragmentManager fm = getFragmentManager();
        int container = getId();
        fm.executePendingTransactions();
        if (fm.getBackStackEntryCount() > 0 && Navigator.top(fm) == this) {
            fm.popBackStackImmediate();
        } else {
            fm.beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
        android.support.v4.app.FragmentTransaction tx = fm.beginTransaction();
        ISupportFragment under = Navigator.top(fm);
        if (under != null) {
            tx.hide((Fragment) under);
        }
        tx.add(container, (Fragment) to, Navigator.tagOf(to)).addToBackStack(Navigator.tagOf(to)).commitAllowingStateLoss();
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void pop() {
        Navigator.pop(getFragmentManager());
    }

    public void popTo(Class<?> target, boolean includeTarget) {
        Navigator.popTo(getFragmentManager(), target, includeTarget);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return Navigator.find(getFragmentManager(), cls);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> cls) {
        return Navigator.find(getChildFragmentManager(), cls);
    }

    public ISupportFragment getTopFragment() {
        return Navigator.top(getFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return Navigator.top(getChildFragmentManager());
    }

    public void loadRootFragment(int containerId, ISupportFragment to) {
        Navigator.loadRoot(getChildFragmentManager(), containerId, to);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... to) {
        Navigator.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, to);
    }

    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        Navigator.showHide(getChildFragmentManager(), show, hide);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    Bundle takeNewBundle() {
        Bundle b = newBundle;
        newBundle = null;
        return b;
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    private boolean lazyInitDone;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(this, !hidden);
    }

    /** Like Fragmentation, a page shown or hidden takes its shown child pages (tabs) with it. */
    private static void dispatchVisible(Fragment page, boolean visible) {
        if (page instanceof ISupportFragment) {
            if (visible && page instanceof SupportFragment) {
                ((SupportFragment) page).becomeVisible();
            } else if (visible) {
                ((ISupportFragment) page).onSupportVisible();
            } else {
                ((ISupportFragment) page).onSupportInvisible();
            }
        }
        if (page.isAdded()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (!child.isHidden() && child.isAdded()) {
                    dispatchVisible(child, visible);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            becomeVisible();
        }
    }

    /** Shown for the first time (resumed, or a hidden tab shown), a page first builds its lazy part. */
    private void becomeVisible() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            // Fragmentation hands the saved instance state to onLazyInitView, while this stub
            // always passes null.
            onLazyInitView(null);
        }
        onSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onSupportInvisible();
        }
    }
}
