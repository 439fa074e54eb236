/*
 * Binds an idle slot of the course schedule. It shows a dot while the current epoch second is
 * after the entry's start and no later than its end, and it always shows the start as hour and
 * minute. Unlike the rest and day rows, it never switches to the all-day label, whatever the span.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CourseIdleHolder extends BaseViewHolder<CoursePosDto> {

    @BindView(R.id.v_circle)
    View vCircle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public CourseIdleHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bind(@NonNull CoursePosDto data, int position) {
        CourseEntity entity = data.getEntity();
        long currentSec = System.currentTimeMillis() / 1000;
        if (currentSec > entity.getStart() && currentSec <= entity.getEnd()) {
            ViewUtils.setVisibility(vCircle, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space in the layout whether or not the
            // slot is current.
            ViewUtils.setVisibility(vCircle, View.INVISIBLE);
        }
        tvTime.setText(DateUtils.formatHourMinuteOf(entity.getStart(), DateUtils.TimeUnit.SECONDS));
    }
}
