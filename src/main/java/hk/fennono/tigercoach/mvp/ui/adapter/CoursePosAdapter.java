/*
 * Lays out scheduling rows of CoursePosDto, choosing one of three row kinds from the type of each
 * DTO's CourseEntity. getItemViewType classifies a row, and getLayoutId and getHolder turn that
 * kind into a matching layout and holder. All three switches must therefore stay in agreement.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.ui.holder.CourseDayHolder;
import hk.fennono.tigercoach.mvp.ui.holder.CourseIdleHolder;
import hk.fennono.tigercoach.mvp.ui.holder.CourseRestHolder;

import java.util.List;

/**
 * 排课位置适配器
 */
public class CoursePosAdapter extends BaseRecyclerAdapter<CoursePosDto> {

    public CoursePosAdapter(Context context, List<CoursePosDto> list) {
        super(context, list);
    }

    /**
     * View-type codes shared by getItemViewType, getLayoutId and getHolder.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_REST = 2;
    public static final int TYPE_IDLE = 3;

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            // default is grouped with TYPE_REST, so any unexpected view type falls back to the
            // rest layout.
            default:
            case TYPE_REST:
                return R.layout.item_course_rest;
            case TYPE_DAY:
                return R.layout.item_course_day;
            case TYPE_IDLE:
                return R.layout.item_course_time;
        }
    }

    @Override
    public int getItemViewType(int position) {
        CoursePosDto dto = data.get(position);
        CourseEntity entity = dto.getEntity();
        // Entity types 530 and 531 both give a rest row and 0 gives an idle row drawn with
        // item_course_time. Anything else, for example 5, gives a day row. getEntity() is
        // dereferenced directly, so every DTO needs an entity.
        if (entity.getType() == 530 || entity.getType() == 531) {
            return TYPE_REST;
        } else if (entity.getType() == 0) {
            return TYPE_IDLE;
        } else {
            return TYPE_DAY;
        }
    }

    @NonNull
    @Override
    public BaseHolder<CoursePosDto> getHolder(@NonNull View view, int viewType) {
        switch (viewType) {
            // Uses the same fallback as getLayoutId, so an unknown type pairs the rest layout with
            // CourseRestHolder.
            default:
            case TYPE_REST:
                return new CourseRestHolder(view);
            case TYPE_DAY:
                return new CourseDayHolder(view);
            case TYPE_IDLE:
                return new CourseIdleHolder(view);
        }
    }

    public void setData(List<CoursePosDto> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
