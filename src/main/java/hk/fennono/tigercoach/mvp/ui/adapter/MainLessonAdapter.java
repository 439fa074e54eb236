/*
 * Shows LessonEntity rows from item_main_lesson, with a separate add layout and a LessonHolder for
 * the TYPE_ADD view type.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.holder.LessonHolder;
import hk.fennono.tigercoach.mvp.ui.holder.MainLessonHolder;

import java.util.List;

public class MainLessonAdapter extends BaseRecyclerAdapter<LessonEntity> {

    public static final int TYPE_LESSON = 0;
    public static final int TYPE_ADD = 1;

    public MainLessonAdapter(Context context, List<LessonEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only view type 1 picks the add layout; 0 or any other value gets the normal lesson row.
        return viewType == TYPE_ADD ? R.layout.item_main_lesson_add : R.layout.item_main_lesson;
    }

    @NonNull
    @Override
    public BaseHolder<LessonEntity> getHolder(@NonNull View view, int viewType) {
        // Must match getLayoutId: an add view is bound by LessonHolder and every other view by
        // MainLessonHolder.
        return viewType == TYPE_ADD ? new LessonHolder(view) : new MainLessonHolder(view);
    }

    public void setData(List<LessonEntity> data) {
        if (data != null) {
            // Null is ignored; otherwise the given list replaces the rows and all of them are
            // refreshed.
            this.data = data;
            notifyDataSetChanged();
        }
    }

}
