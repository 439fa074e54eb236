/*
 * Binds one course slot from a CoursePosDto to a day-schedule row. The row shows a background
 * picked by course status, a dot while the course is running, a start time or an all-day label, an
 * avatar and the customer name. getStart and getEnd are treated as epoch seconds: they are
 * compared with the current time divided by 1000 and formatted with TimeUnit.SECONDS. Every bind
 * sets the visibility of the dot and avatar views explicitly, since rows are reused for other
 * courses.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CourseDayHolder extends BaseViewHolder<CoursePosDto> {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBackLayout;
    @BindView(R.id.v_circle)
    View vCircle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_head)
    CircleTextView ctvHead;

    private View itemView;

    public CourseDayHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bind(@NonNull CoursePosDto data, int position) {
        CourseEntity entity = data.getEntity();
        // Only statuses 1, 2 and 3 pick a background. Any other status leaves rlBackLayout with
        // the background it already had.
        switch (entity.getStatus()) {
            case 1:
                rlBackLayout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.course_day_bg3));
                break;
            case 2:
                rlBackLayout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.course_day_bg2));
                break;
            case 3:
                rlBackLayout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.course_day_bg1));
                break;
        }

        long currentSec = System.currentTimeMillis() / 1000;

        // The range excludes the start second and includes the end second. With start 1000 and end
        // 4600, the dot shows for current times 1001 through 4600. INVISIBLE keeps the dot's space
        // in the layout.
        if (currentSec > entity.getStart() && currentSec <= entity.getEnd()) {
            ViewUtils.setVisibility(vCircle, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(vCircle, View.INVISIBLE);
        }

        // Integer division by 3600 truncates. A span of 86400 seconds gives 24 and shows the
        // all-day text, while 86399 seconds gives 23 and shows the start time.
        if ((data.getEntity().getEnd() - data.getEntity().getStart()) / 60 / 60 >= 24) {
            tvTime.setText(tvTime.getContext().getString(R.string.str_all_day));
        } else {
            tvTime.setText(DateUtils.formatHourMinuteOf(entity.getStart(), DateUtils.TimeUnit.SECONDS));
        }
        // Without a coach avatar, the text circle shows the first character of the customer name,
        // always on the colour ThemeColors gives for gender value 1. If the name is also empty,
        // both avatar views are hidden.
        if (TextUtils.isEmpty(entity.getCoachAvatar())) {
            ViewUtils.setVisibility(civHead, View.GONE);
            if (TextUtils.isEmpty(entity.getCustomerName())) {
                ViewUtils.setVisibility(ctvHead, View.GONE);
            } else {
                ViewUtils.setVisibility(ctvHead, View.VISIBLE);
                ctvHead.setBgColor(ThemeColors.getSexColor(itemView.getContext(), 1));
                ViewUtils.setText(ctvHead, entity.getCustomerName().substring(0, 1));
            }
        } else {
            ViewUtils.setVisibility(civHead, View.VISIBLE);
            ViewUtils.setVisibility(ctvHead, View.GONE);
            ImageLoader2.loadImageWithPlaceholder(itemView.getContext(), entity.getCoachAvatar(), civHead, R.mipmap.common_placeholder_aver);
        }
        tvName.setText(ViewUtils.emptyIfNull(entity.getCustomerName()));
    }
}
