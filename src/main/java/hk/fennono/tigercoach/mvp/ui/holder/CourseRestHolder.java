/*
 * Binds a rest slot of the course schedule. A dot marks the slot while the current epoch second
 * lies after its start and at or before its end. The time text is either the start's hour and
 * minute or the all-day label.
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

public class CourseRestHolder extends BaseViewHolder<CoursePosDto> {
    @BindView(R.id.v_circle)
    View vCircle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public CourseRestHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull CoursePosDto data, int position) {
        CourseEntity entity = data.getEntity();
        long currentSec = System.currentTimeMillis() / 1000;
        if (currentSec > entity.getStart() && currentSec <= entity.getEnd()) {
            ViewUtils.setVisibility(vCircle, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(vCircle, View.INVISIBLE);
        }

        // A span of at least 24 whole hours, counted after truncation, shows the all-day label.
        // 90000 seconds gives 25 and qualifies, while 82800 gives 23 and shows the start time
        // instead.
        if ((data.getEntity().getEnd() - data.getEntity().getStart()) / 60 / 60 >= 24) {
            tvTime.setText(tvTime.getContext().getString(R.string.str_all_day));
        } else {
            tvTime.setText(DateUtils.formatHourMinuteOf(entity.getStart(), DateUtils.TimeUnit.SECONDS));
        }
    }
}
