/*
 * Supplies the pages of a fragment pager from a fixed list of BaseFragment instances.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.mylibrary.base.BaseFragment;

import hk.fennono.tigercoach.mvp.ui.fragment.web.CommonShowWebFragment;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

/**
 * Fragment列表
 */

public class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<BaseFragment> items;
    private Context context;

    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // When ViewUtils.isListEmpty(items) holds, a new CommonShowWebFragment is returned instead
        // of indexing into the list.
        return ViewUtils.isListEmpty(items) ? new CommonShowWebFragment() : items.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages in that same empty case, so the count and getItem agree on what an
        // empty list means.
        return ViewUtils.isListEmpty(items) ? 0 : items.size();
    }

}
