/*
 * Stand-in for Fragmentation's transaction delegate: add, hide, pop and result delivery on a
 * support FragmentManager. Each fragment is added under its class name as tag.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class Navigator {
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_FROM_TAG = "fragmentation_arg_from_tag";

    private Navigator() {
    }

    static String tagOf(Object fragment) {
        return fragment.getClass().getName();
    }

    /** The last added, not removed fragment of the manager that is an ISupportFragment. */
    static ISupportFragment top(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        return fm == null ? null : (T) fm.findFragmentByTag(cls.getName());
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        fm.beginTransaction().add(containerId, (Fragment) to, tagOf(to)).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... to) {
        FragmentTransaction tx = fm.beginTransaction();
        for (int i = 0; i < to.length; i++) {
            Fragment f = (Fragment) to[i];
            tx.add(containerId, f, tagOf(f));
            if (i != showPosition) {
                tx.hide(f);
            }
        }
        tx.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction tx = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) {
            tx.hide((Fragment) hide);
        }
        tx.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int requestCode, int[] animations) {
        Fragment target = (Fragment) to;
        // a bundle put before the start of a new page is what it reads as its arguments
        Bundle put = target.isAdded() || !(to instanceof SupportFragment) ? null : ((SupportFragment) to).takeNewBundle();
        if (put != null) {
            if (target.getArguments() == null) {
                target.setArguments(put);
            } else {
                target.getArguments().putAll(put);
            }
        }
        if (requestCode >= 0) {
            Bundle args = target.getArguments() == null ? new Bundle() : target.getArguments();
            args.putInt(ARG_REQUEST_CODE, requestCode);
            args.putString(ARG_FROM_TAG, from.getTag());
            if (target.getArguments() == null) {
                target.setArguments(args);
            }
        }
        FragmentTransaction tx = fm.beginTransaction();
        if (animations != null) {
            tx.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        }
        tx.add(from.getId(), target, tagOf(target)).hide(from).addToBackStack(tagOf(target)).commitAllowingStateLoss();
    }

    /** SINGLETASK: back to the existing instance, which gets the bundle put beforehand. */
    static void startSingleTask(FragmentManager fm, SupportFragment existing) {
        fm.executePendingTransactions();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(tagOf(existing), 0);
            for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
                if (!tagOf(existing).equals(fm.getBackStackEntryAt(i).getName())) {
                    fm.popBackStackImmediate();
                } else {
                    break;
                }
            }
        }
        fm.beginTransaction().show(existing).commitAllowingStateLoss();
        Bundle bundle = existing.takeNewBundle();
        if (bundle != null) {
            existing.onNewBundle(bundle);
        }
    }

    /** Pops the top of the manager's back stack, handing its result to the fragment that started it. */
    static void pop(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        fm.executePendingTransactions();
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        ISupportFragment top = top(fm);
        fm.popBackStackImmediate();
        deliverResult(fm, top);
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        fm.executePendingTransactions();
        fm.popBackStackImmediate(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    static void deliverResult(FragmentManager fm, ISupportFragment popped) {
        if (!(popped instanceof SupportFragment)) {
            return;
        }
        SupportFragment f = (SupportFragment) popped;
        Bundle args = f.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        Fragment from = fm.findFragmentByTag(args.getString(ARG_FROM_TAG));
        if (from instanceof ISupportFragment) {
            ((ISupportFragment) from).onFragmentResult(args.getInt(ARG_REQUEST_CODE), f.resultCode, f.resultData);
        }
    }
}
