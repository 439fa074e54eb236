/*
 * Binds one course order row: the customer name as title, a date label and a start–end clock
 * range. A head badge is also chosen from the order. If both name and avatar are empty, no badge
 * is shown. If only the avatar is empty, a coloured circle shows the first character of the name.
 * Otherwise the avatar image is loaded with a placeholder. All timestamps are read as seconds.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

public class MainCourseHandleHolder extends BaseHolder<CourseOrderEntity> {
    @BindView(R.id.tv_main_course_handle_title)
    TextView tvMainCourseHandleTitle;
    @BindView(R.id.tv_main_course_handle_start_time)
    TextView tvMainCourseHandleStartTime;
    @BindView(R.id.tv_main_course_handle_end_time)
    TextView tvMainCourseHandleEndTime;

    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.civ_avare)
    CircleImageView civHead;
    private View itemView;

    public MainCourseHandleHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bind(@NonNull CourseOrderEntity data, int position) {
        if (data != null) {
            if (TextUtils.isEmpty(data.getCustomerName()) && TextUtils.isEmpty(data.getCustomerAvatar())) {
                ViewUtils.setVisibility(tvHead, View.GONE);
                ViewUtils.setVisibility((View) civHead, View.GONE);
            } else if (TextUtils.isEmpty(data.getCustomerAvatar())) {
                ViewUtils.setVisibility(tvHead, View.VISIBLE);
                ViewUtils.setVisibility((View) civHead, View.GONE);
                // The circle colour comes from ThemeColors.getSexColor with a fixed argument of 1,
                // not from the order data.
                tvHead.setBgColor(ThemeColors.getSexColor(itemView.getContext(), 1));
                // This check ensures substring(0, 1) runs only on a non-empty name. For the name
                // "abc", the circle shows "a".
                if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(data.getCustomerName()))) {
                    tvHead.setText(ViewUtils.emptyIfNull(data.getCustomerName().substring(0, 1)));
                }
            } else {
                ViewUtils.setVisibility(tvHead, View.GONE);
                ViewUtils.setVisibility((View) civHead, View.VISIBLE);
                // R.mipmap.order_aver shows until the avatar loads.
                ImageLoader2.loadImageWithPlaceholder(itemView.getContext(), data.getCustomerAvatar(), civHead, R.mipmap.order_aver);
            }
            tvMainCourseHandleTitle.setText(ViewUtils.emptyIfNull(data.getCustomerName()));
            // The date label uses only the start timestamp. The next label joins the formatted
            // start and end clocks with a hyphen.
            tvMainCourseHandleStartTime.setText(DateUtils.formatDateWithPattern(data.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
            tvMainCourseHandleEndTime.setText(DateUtils.formatClock(data.getStart(), DateUtils.TimeUnit.SECONDS)
                    + "-" + DateUtils.formatClock(data.getEnd(), DateUtils.TimeUnit.SECONDS));
        }
    }

}
