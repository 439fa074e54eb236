/*
 * Shows the hour label for one row of a day timeline, where the row position is the hour. The
 * constructor stores the item view as a container and reads its measured width and height. Only
 * addCourseBlock reads these, when it appends a block view with a course background to the
 * container.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseDayEntity;

public class MainCourseDayHolder extends BaseHolder<CourseDayEntity> {
  @BindView(R.id.tv_time)
  TextView tvTime;
  public final static int VIEW_HEIGHT_DP = 4;
  public final static int HOURS_PER_DAY = 24;
  //上下间距
  public final static int TOP_MARGIN_DP = 5;
  private int viewWidth;
  private int viewHeight;

  //布局集合
  private ViewGroup container;
  public MainCourseDayHolder(View itemView) {
    super(itemView);
    container = (ViewGroup) itemView;
    viewWidth = itemView.getMeasuredWidth();
    viewHeight = itemView.getMeasuredHeight();
  }

  @Override
  public void bind(@NonNull CourseDayEntity data, int position) {
    // Hours below 10 get a leading zero so every label has two digits: position 7 gives "07:00"
    // and position 14 gives "14:00".
    if (position < 10) {
      tvTime.setText("0" + position + ":00");
    } else {
      tvTime.setText(position + ":00");
    }
  }

  private void addCourseBlock(int color, String title, String subtitle, final String startTime, final String endTime) {
    View mCourseBlockView = new View(container.getContext());
    // Writes the stored width, a 4dp height and a 5dp top margin, converted to pixels for the
    // screen density, into the container's own RecyclerView layout params.
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
    params.width = viewWidth;
    params.height = DensityUtils.dp2px(container.getContext(), 4f);
    params.topMargin = DensityUtils.dp2px(container.getContext(), 5f);
    mCourseBlockView.setBackground(container.getContext().getResources().getDrawable(R.drawable.main_course_day_view_bg));
    container.addView(mCourseBlockView);
  }
}
