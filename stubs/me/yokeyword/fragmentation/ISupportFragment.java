/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentation), which no registry serves: the members the
 * app calls, doing fragment navigation on the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    ExtraTransaction extraTransaction();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    boolean onBackPressedSupport();

    void onSupportVisible();

    void onSupportInvisible();
}
