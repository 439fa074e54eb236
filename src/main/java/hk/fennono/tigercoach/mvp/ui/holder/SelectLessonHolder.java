/*
 * Renders one lesson row in a selection list. The frame shows a checked or unchecked background
 * and the ivSelectl image according to the lesson's check flag, and the title shows the lesson
 * name. A tap on the preview image forwards the name and id to a LessonClickListener. The lesson's
 * body-part id string is mapped in two steps, first to a number from 1 to 8 and then to a row
 * background and a body image. setData reads the check flag but never changes it.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class SelectLessonHolder extends BaseHolder<LessonEntity> {
    @BindView(R.id.tv_main_course_handle_title)
    TextView tvName;
    @BindView(R.id.iv_select)
    ImageView ivSelectl;
    @BindView(R.id.iv_preview)
    ImageView tvScan;
    @BindView(R.id.iv_body)
    ImageView ivBody;
    @BindView(R.id.fl_select)
    FrameLayout flSelect;
    /**
     * Holds the row root cast to FrameLayout; a root of any other type makes the constructor throw
     * ClassCastException.
     */
    private FrameLayout itemView;
    /**
     * May be null; the preview click checks it before calling.
     */
    private LessonClickListener listener;

    /**
     * Row backgrounds picked by index in the second switch of setData, so reordering this array
     * changes which body parts get which background.
     */
    private int[] backgrounds = {R.drawable.main_lesson_bg1, R.drawable.main_lesson_bg2, R.drawable.main_lesson_bg3, R.drawable.main_lesson_bg4, R.drawable.main_lesson_bg5};

    public SelectLessonHolder(View itemView, LessonClickListener listener) {
        super(itemView);
        this.itemView = (FrameLayout) itemView;
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull final LessonEntity lesson, int position) {
        // Both branches set the background and the visibility, so a recycled row never keeps the
        // previous lesson's selection look.
        if (lesson.isCheck()) {
            flSelect.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selectlesson_checked_bg));
            ViewUtils.setVisibility(ivSelectl, View.VISIBLE);
        } else {
            flSelect.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.selectlesson_unchecked_bg));
            ViewUtils.setVisibility(ivSelectl, View.GONE);
        }

        tvName.setText(ViewUtils.emptyIfNull(lesson.getName()));
        // The listener is replaced on every bind and captures this lesson, so a click always
        // reports the lesson currently shown in the row.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLessonClick(lesson.getName(), lesson.getId());
                }
            }
        });

        // 训练部位 id 决定背景和部位图片，未知 id 不做处理
        int bodyType = 0;
        // Case labels must match exactly, so any other string, including a different letter case
        // or extra spacing, leaves bodyType at 0.
        switch (lesson.getTrain_bodypart_id()) {
            case "o101":
                bodyType = 1;
                break;
            case "o102":
                bodyType = 2;
                break;
            case "o103":
                bodyType = 3;
                break;
            case "o104":
                bodyType = 4;
                break;
            case "o105":
                bodyType = 5;
                break;
            case "o106":
                bodyType = 6;
                break;
            case "o107":
                bodyType = 7;
                break;
            case "o108":
                bodyType = 8;
                break;
        }

        // Example: "o104" gives bodyType 4, so lin_content gets backgrounds[2] and ivBody shows
        // body_shoubi. Types 1, 2, 3 and 5 share backgrounds[1], while 6 and 8 each get their own.
        switch (bodyType) {
            case 1:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_xiong);
                break;
            case 2:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_jian);
                break;
            case 3:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_bei);
                break;
            case 4:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[2]));
                ivBody.setImageResource(R.mipmap.body_shoubi);
                break;
            case 5:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_fu);
                break;
            case 6:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[3]));
                ivBody.setImageResource(R.mipmap.body_tun);
                break;
            case 7:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[2]));
                ivBody.setImageResource(R.mipmap.body_tui);
                break;
            case 8:
                itemView.findViewById(R.id.lin_content).setBackground(itemView.getContext().getResources().getDrawable(backgrounds[4]));
                ivBody.setImageResource(R.mipmap.body_all);
                break;

            // bodyType 0 lands here and leaves lin_content's background and ivBody's image
            // unchanged from whatever they showed before.
            default:
                break;
        }

    }

    /**
     * Implemented by the list's owner to react to a preview tap; it receives the lesson's name and
     * id as strings.
     */
    public interface LessonClickListener {
        void onLessonClick(String name, String lesson_id);
    }

}
