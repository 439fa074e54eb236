/*
 * Lists CourseOrderEntity orders to be handled on the main page, each shown in
 * item_main_course_handle and bound by MainCourseHandleHolder.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MainCourseHandleHolder;

import java.util.List;

/**
 * 主页上课程处理 适配器
 */
public class MainCourseHandleAdapter extends BaseRecyclerAdapter<CourseOrderEntity> {

    public MainCourseHandleAdapter(Context context, List<CourseOrderEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_main_course_handle;
    }

    @NonNull
    @Override
    public BaseHolder<CourseOrderEntity> getHolder(@NonNull View view, int viewType) {
        return new MainCourseHandleHolder(view);
    }

    public void setData(List<CourseOrderEntity> data) {
        if (data != null) {
            // Keeps the caller's list itself and refreshes every row. Null leaves the current rows
            // in place.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so callers can read or change the shown orders directly.
     */
    public List<CourseOrderEntity> getData(){
        return data;
    }
}
