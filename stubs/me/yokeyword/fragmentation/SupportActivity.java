/*
 * Stand-in for Fragmentation's SupportActivity: the members the app calls, on the support
 * FragmentManager (see Navigator).
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment to) {
        Navigator.loadRoot(getSupportFragmentManager(), containerId, to);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return Navigator.find(getSupportFragmentManager(), cls);
    }

    public ISupportFragment getTopFragment() {
        return Navigator.top(getSupportFragmentManager());
    }

    public void start(ISupportFragment to) {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(to);
        }
    }

    public void start(ISupportFragment to, int launchMode) {
        if (launchMode == ISupportFragment.SINGLETASK && to instanceof SupportFragment && ((Fragment) to).isAdded()) {
            Navigator.startSingleTask(getSupportFragmentManager(), (SupportFragment) to);
        } else {
            start(to);
        }
    }

    public void pop() {
        Navigator.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> target, boolean includeTarget) {
        Navigator.popTo(getSupportFragmentManager(), target, includeTarget);
    }

    /**
     * Fragmentation also defaults to DefaultVerticalAnimator, but here it carries no animations
     * and nothing in this stub applies it.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /** The top page may take the back press; otherwise the back stack is popped, or the activity closes. */
    public void onBackPressedSupport() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
