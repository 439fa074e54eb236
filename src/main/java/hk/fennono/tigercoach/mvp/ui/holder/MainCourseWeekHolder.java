/*
 * Hands one week of course data and the week's start date to the MyWeekCourseView that fills the
 * row.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.WeekCourseEntity;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseView;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MainCourseWeekHolder extends BaseHolder<WeekCourseEntity> {
    @BindView(R.id.view_course)
    MyWeekCourseView viewCourse;

    public MainCourseWeekHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull WeekCourseEntity data, int position) {
        // An empty week list is passed on as null, so the view receives the same value for "no
        // courses" whether the list arrived empty or null.
        if (data != null && ViewUtils.isListEmpty(data.getmWeekDatas())) {
            viewCourse.setmCourseDayDatas(null, data.getWeekStartDate());
        } else {
            viewCourse.setmCourseDayDatas(data.getmWeekDatas(), data.getWeekStartDate());
        }
    }
}
