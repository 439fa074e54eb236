/*
 * Shows LessonEntity items in item_select_lesson rows through SelectLessonHolder, with a click
 * listener fixed at construction and passed to every holder. setLessons replaces the list and
 * redraws. getLessons returns that same list, so check flags written during payload binds are
 * visible to the caller. A payload bind changes only the selection background and tick instead of
 * redoing the full bind.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.ui.holder.SelectLessonHolder;

import java.util.List;

public class SelectLessonAdapter extends DefaultAdapter<LessonEntity> {

    private SelectLessonHolder.LessonClickListener listener;

    public List<LessonEntity> getLessons() {
        return items;
    }

    /**
     * 构造方法
     */
    public SelectLessonAdapter(Context context, List<LessonEntity> lessons, SelectLessonHolder.LessonClickListener listener) {
        super(context, lessons);
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_lesson;
    }

    @Override
    @NonNull
    public BaseHolder<LessonEntity> createViewHolder(@NonNull View view, int viewType) {
        return new SelectLessonHolder(view, listener);
    }


    /**
     * A null list is ignored. Otherwise it is stored as given and every row is redrawn.
     */
    public void setLessons(List<LessonEntity> lessons) {
        if (lessons != null) {
            this.items = lessons;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseHolder<LessonEntity> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to the full bind. Otherwise the first payload must be a
        // Boolean holding the new check state, and it is written into the entity so later full
        // binds show the same state.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            // 带 payload 时只刷新选中状态
            LessonEntity lesson = items.get(position);
            lesson.setCheck((Boolean) payloads.get(0));
            if (lesson.isCheck()) {
                // fl_select switches between the checked and unchecked background drawables, and
                // iv_select is visible only while the lesson is checked.
                holder.itemView.findViewById(R.id.fl_select).setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.selectlesson_checked_bg));
                holder.itemView.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.fl_select).setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.selectlesson_unchecked_bg));
                holder.itemView.findViewById(R.id.iv_select).setVisibility(View.GONE);
            }

        }
    }

}
