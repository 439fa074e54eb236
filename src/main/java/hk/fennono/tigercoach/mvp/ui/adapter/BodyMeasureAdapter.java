/*
 * Feeds a RecyclerView with a timeline of body measurements and courses, each row drawn by
 * BodyInnerMeasureHolder from one layout. setData replaces the list and appendData extends it.
 * While binding, each holder reads the previous item and totalCount from the shared list to decide
 * whether to show a date column and what number to give a measurement. Set totalCount before rows
 * are bound, since measurement numbers count down from it.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MeasureLoadMoreHolder;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class BodyMeasureAdapter extends BaseRecyclerAdapter<MeasureListEntity> {
    private int displayMode = 2;
    public final int TYPE_MEASURE = 1;
    public final int TYPE_COURSE = 2;
    public final int TYPE_LOAD_MORE = 3;
    private final int TYPE_MEASURE2 = 1;
    private final int TYPE_COURSE2 = 2;

    /**
     * Total number of measurements, the value type-1 rows are numbered down from.
     */
    private int totalCount;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public BodyMeasureAdapter(Context context, List<MeasureListEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<MeasureListEntity> createViewHolder(@NonNull View itemView, int viewType) {
        return new BodyInnerMeasureHolder(itemView);
    }

    public void setData(List<MeasureListEntity> data) {
        // When ViewUtils reports the list as empty, nothing changes and the current rows stay.
        if (ViewUtils.isListEmpty(data))
            return;
        items = data;
        notifyDataSetChanged();
    }

    public void appendData(List<MeasureListEntity> data) {
        if (ViewUtils.isListEmpty(data))
            return;
        // The old size is the position of the first new row, so only the appended range is
        // announced; 10 rows plus 5 inserts positions 10 to 14.
        int position = items.size();
        items.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<MeasureListEntity> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // A partial update carries a load state in its first payload, applied only to
            // load-more holders; other holders keep their content.
            int state = (int) payloads.get(0);
            if (holder instanceof MeasureLoadMoreHolder) {
                ((MeasureLoadMoreHolder) holder).setLoadState(state);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_body_measure_new;
    }

    public class BodyInnerMeasureHolder extends BaseHolder<MeasureListEntity> {
        private View itemView;
        @BindView(R.id.tv_date_last)
        TextView tvDateLast;
        @BindView(R.id.tv_date_first)
        TextView tvDateFirst;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_emoj)
        TextView tvEmoj;

        public BodyInnerMeasureHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(@NonNull MeasureListEntity data, int position) {
            // A row on the same day as the row before it hides the date column but keeps its
            // space, so one day's entries sit under a single date.
            if (position != 0 && DateUtils.isSameDay(getEntryTimeMillis(data), getEntryTimeMillis(items.get(position - 1)))) {
                ViewUtils.setVisibility(rlLeft, View.INVISIBLE);
            } else {
                ViewUtils.setVisibility(rlLeft, View.VISIBLE);
                // When both start and createon are zero the date text is left as it was. Otherwise
                // the date is formatted as month-day and split, so 3-7 shows 3 with the month unit
                // and then 7.
                if (data.getStart() != 0 || data.getCreateon() != 0) {
                    String str1[] = DateUtils.formatTimestamp(getEntryTimeMillis(data), "M-d").split("-");
                    tvDateFirst.setText(str1[0] + itemView.getContext().getString(R.string.str_month_unit));
                    tvDateLast.setText(str1[1]);
                }
            }
            if (data.getType() == 1) {
                // 体测
                int count = countMeasuresBetween(0, position + 1);
                tvTitle.setText("NO." + (totalCount - count + 1) + "  体测");
                tvDate.setText(DateUtils.formatHourMinute(data.getCreateon() * 1000L));
                tvTime.setText("");
            } else {
                tvTitle.setText(TextUtils.isEmpty(data.getName()) ? itemView.getContext().getString(R.string.str_measure_course) : ViewUtils.emptyIfNull(data.getName()));
                // Start and end are in seconds, so this is whole minutes; 5400 seconds shows
                // 90min.
                tvTime.setText((data.getEnd() - data.getStart()) / 60 + "min");
                tvDate.setText(DateUtils.formatHourMinute(data.getStart() * 1000L) + "-" + DateUtils.formatHourMinute(data.getEnd() * 1000L));
            }
            if (position == items.size() - 1) {
                ViewUtils.setVisibility(vLine, View.GONE);
            } else {
                ViewUtils.setVisibility(vLine, View.VISIBLE);
            }


        }

        /**
         * Measurements are dated by createon and other entries by start, both in seconds and
         * turned into milliseconds here.
         */
        private long getEntryTimeMillis(MeasureListEntity data) {
            if (data.getType() == 1) {
                return data.getCreateon() * 1000L;
            }
            return data.getStart() * 1000L;
        }

        private int countMeasuresBetween(int start, int end) {
            int count = 0;
            for (int i = start; i < end; i++) {
                if (items.get(i).getType() == 1) {
                    count++;
                }
            }
            return count;
        }

    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
