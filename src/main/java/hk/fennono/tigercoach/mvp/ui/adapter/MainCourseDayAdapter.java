/*
 * Shows CourseDayEntity rows from item_main_course_day, each bound by a MainCourseDayHolder.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseDayEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MainCourseDayHolder;

import java.util.List;

public class MainCourseDayAdapter extends BaseRecyclerAdapter<CourseDayEntity> {

    public MainCourseDayAdapter(Context context, List<CourseDayEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type shares this layout.
        return R.layout.item_main_course_day;
    }

    @NonNull
    @Override
    public BaseHolder<CourseDayEntity> getHolder(@NonNull View view, int viewType) {
        // A new holder is made for each inflated view, and MainCourseDayHolder binds the day
        // entity.
        return new MainCourseDayHolder(view);
    }

}
