/*
 * Subclasses PagerSnapHelper without overriding anything, so it behaves like the library class.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.support.v7.widget.PagerSnapHelper;

public class MyPagerSnapHelper extends PagerSnapHelper {
}
