/*
 * Binds a lesson card: the lesson name, plus a background drawable and a body image chosen from
 * the lesson's body-part id.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MainLessonHolder extends BaseHolder<LessonEntity> {
    @BindView(R.id.tv_main_course_handle_title)
    TextView tvMainCourseHandleTitle;
    @BindView(R.id.iv_body)
    ImageView ivBody;
    /**
     * The switch in bind picks a card background by index. It uses indexes 1 to 4 of these five
     * drawables.
     */
    private int bodyBackgrounds[]={R.drawable.main_lesson_bg1,R.drawable.main_lesson_bg2,R.drawable.main_lesson_bg3,R.drawable.main_lesson_bg4,R.drawable.main_lesson_bg5};
    private View itemView;

    public MainLessonHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }

    @Override
    public void bind(@NonNull LessonEntity data, int position) {
        tvMainCourseHandleTitle.setText(ViewUtils.emptyIfNull(data.getName()));
        // Each listed id sets both the background and the body image. An id outside the eight
        // cases changes neither, so a reused card keeps the ones it last showed. Several ids share
        // a background: o101, o102, o103 and o105 all use index 1.
        switch (data.getTrain_bodypart_id()){
            case "o107":
            itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[2]));
                ivBody.setImageResource(R.mipmap.body_tui);
            break;
            case "o101":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_xiong);
                break;
            case "o105":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_fu);
                break;
            case "o102":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_jian);
                break;
            case "o103":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[1]));
                ivBody.setImageResource(R.mipmap.body_bei);
                break;
            case "o104":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[2]));
                ivBody.setImageResource(R.mipmap.body_shoubi);
                break;
            case "o106":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[3]));
                ivBody.setImageResource(R.mipmap.body_tun);
                break;
            case "o108":
                itemView.setBackground(itemView.getContext().getResources().getDrawable(bodyBackgrounds[4]));
                ivBody.setImageResource(R.mipmap.body_all);
                break;
        }
    }
}
