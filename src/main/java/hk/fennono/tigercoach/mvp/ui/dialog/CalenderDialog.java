/*
 * Month calendar dialog that lets the user page through months, pick days, and get the picks back
 * through CalenderCallback. currentTimestamp holds the shown month in seconds and is multiplied by
 * 1000 for every DateUtils call. Each page change first stores a snapshot of the shown month's
 * selection in saveDates, then moves the month, and then either restores a stored snapshot or asks
 * the callback for data. Save and close both flatten the selected days of every stored snapshot
 * into one list of day-start timestamps for onSave, then dismiss. Paging backward stops at the
 * current month.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CalenderDto;
import hk.fennono.tigercoach.mvp.mode.dto.CalenderSaveDto;
import hk.fennono.tigercoach.mvp.ui.view.TigerCalenderView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;
import com.example.mylibrary.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CalenderDialog extends Dialog {
    private TigerCalenderView calenderView;
    protected Context context;
    /**
     * Seconds, not milliseconds: a value of 1,700,000,000 here is passed to DateUtils as
     * 1,700,000,000,000.
     */
    private long currentTimestamp;
    private TextView titleView;
    private ImageView previewView;
    private ImageView nextView;
    private TextView saveView;
    private TextView closeView;
    /**
     * Course times handed to the calendar view for the first month shown and again on
     * setCourseTimes.
     */
    private List<Long> courseTimes;
    private Vibrator vibrator;
    private CalenderCallback callback;
    /**
     * One snapshot per visited month, matched by month timestamp; it stays null until the first
     * page change, save or showMonth.
     */
    private List<CalenderSaveDto> saveDates;

    public void setCallback(CalenderCallback callback) {
        this.callback = callback;
    }


    public CalenderDialog(@NonNull Context context) {
        this(context, R.style.course_order_Dialog);
        // Only this constructor looks up the vibrator; the others leave it null, and vibrate()
        // then does nothing.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void vibrate() {
        // A repeat index of -1 plays the pattern once.
        long[] pattern = {10, 100}; // wait 10 ms, then vibrate 100 ms
        if (vibrator != null) {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * timestamp is in seconds, the same unit as currentTimestamp.
     */
    public CalenderDialog(@NonNull Context context, long timestamp, List<Long> courseTimes) {
        this(context, R.style.course_order_Dialog);
        this.currentTimestamp = timestamp;
        this.courseTimes = courseTimes;
    }

    public CalenderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Listener for the previous-month button; updatePreviewState attaches or removes it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            vibrate();
            // The snapshot is taken before moving, so refreshMonth can restore this month's picks
            // when the user comes back to it.
            recordSelection(currentTimestamp, calenderView.getSelectDate(), calenderView.getmDisableTimes());
            // The result is stored in currentTimestamp, which every later DateUtils call
            // multiplies by 1000 again.
            currentTimestamp = DateUtils.getPreviousMonth(currentTimestamp * 1000l);
            updateTitle(currentTimestamp * 1000l);
            updatePreviewState();
            refreshMonth();
        }
    };

    /**
     * Compares the start of the shown month with the start of the current month. If the shown
     * month is the current one or earlier, the button loses its listener and gets the disabled
     * tint. Otherwise it gets the listener and the night or day icon tint.
     */
    private void updatePreviewState() {

        long length = DateUtils.getMonthStartSeconds(currentTimestamp * 1000l);
        long todayLong = DateUtils.getMonthStartSeconds(System.currentTimeMillis());
        if (length <= todayLong) {
            if (previewView != null) {
                previewView.setOnClickListener(null);
                previewView.setImageTintList(
                        ColorStateList
                                .valueOf(
                                        ContextCompat.getColor(context,
                                                R.color.tiger_enable_color_light)));
            }
        } else {
            if (previewView != null) {
                previewView.setOnClickListener(clickListener);
                if (DensityUtils.isNightMode(context)) {
                    previewView.setImageTintList(
                            ColorStateList
                                    .valueOf(
                                            ContextCompat.getColor(context,
                                                    R.color.tiger_main_icon_color_dark)));
                } else {
                    previewView.setImageTintList(
                            ColorStateList
                                    .valueOf(
                                            ContextCompat.getColor(context,
                                                    R.color.tiger_main_icon_color_light)));
                }
            }

        }
    }


    @Override
    public void dismiss() {
        // onFinished fires only while the dialog is showing, so a second dismiss does not report
        // again.
        if (isShowing()) {
            if (callback != null) {
                callback.onFinished();
            }
        }
        if (vibrator != null) {
            vibrator.cancel();
            // Set to null so later vibrate() calls do nothing.
            vibrator = null;
        }
        super.dismiss();
    }

    /**
     * Drops the context, course times and callback; after this getStringRes returns an empty
     * string and events reach no callback.
     */
    public void clear() {
        context = null;
        courseTimes = null;
        callback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.dialoh_calender, null);
        setContentView(rootView);
        // Unlike BaseDialog, touches outside do not close this dialog; only the close and save
        // buttons do.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        bindViews(rootView);
    }


    /**
     * Adds a snapshot for a month not yet recorded. For a month already recorded it replaces only
     * the selected days and keeps the disabled times from the first snapshot.
     */
    private void recordSelection(long timestamp, List<CalenderDto> dates, List<Long> disableTimes) {
        if (ViewUtils.isListEmpty(saveDates)) {
            if (saveDates == null) {
                saveDates = new ArrayList<>();
            }
            saveDates.add(new CalenderSaveDto(timestamp, dates, disableTimes));
        } else {
            CalenderSaveDto dto = findSaveDto(timestamp);
            if (dto == null) {
                saveDates.add(new CalenderSaveDto(timestamp, dates, disableTimes));
            } else {
                // Takes the view's current selection; every caller passes that same list as dates.
                dto.setmSelectDates(calenderView.getSelectDate());
            }
        }
    }


    /**
     * Linear search by exact month timestamp; returns the first match, or null.
     */
    private CalenderSaveDto findSaveDto(long timestamp) {
        if (saveDates == null) {
            return null;
        }
        for (CalenderSaveDto saveDto : saveDates) {
            if (saveDto.getmMonthTimestemp() == timestamp) {
                return saveDto;
            }
        }
        return null;
    }

    private void bindViews(View root) {
        closeView = root.findViewById(R.id.tv_close);
        titleView = root.findViewById(R.id.tv_title);
        saveView = root.findViewById(R.id.tv_save);
        previewView = root.findViewById(R.id.iv_preview);
        nextView = root.findViewById(R.id.iv_next);
        calenderView = root.findViewById(R.id.tcv_view);

        // The title and back-button state are set before the grid, so the header matches the
        // opening month.
        updateTitle(currentTimestamp * 1000l);
        updatePreviewState();

        // The first month is drawn with courseTimes and no saved selection.
        calenderView.setMonthDatas(currentTimestamp, courseTimes);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate();
                recordSelection(currentTimestamp, calenderView.getSelectDate(), calenderView.getmDisableTimes());
                // Same snapshot-then-move order as the previous-month listener, but forward and
                // with no limit.
                currentTimestamp = DateUtils.getNextMonth(currentTimestamp * 1000l);
                updateTitle(currentTimestamp * 1000l);
                updatePreviewState();
                refreshMonth();
            }
        });

        // Reports the snapshots stored so far; unlike save, it does not first snapshot the month
        // on screen.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    if (callback != null) {
                        // null, null means no month was ever recorded.
                        if (saveDates == null) {
                            callback.onSave(null, null);
                        } else {
                            // Flattens the selected days of every snapshot in list order and skips
                            // null or empty snapshots: two months with 2 and 3 picked days give 5
                            // timestamps.
                            List<Long> datas = new ArrayList<>();
                            for (CalenderSaveDto dto : saveDates) {
                                if (dto != null && !ViewUtils.isListEmpty(dto.getmSelectDates())) {
                                    for (CalenderDto calenderDto : dto.getmSelectDates()) {
                                        datas.add(calenderDto.getmDayStartTimestemp());
                                    }
                                }
                            }
                            callback.onSave(datas, saveDates);
                        }
                    }
                    dismiss();
                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the shown month first, so its picks are part of the result.
                recordSelection(currentTimestamp, calenderView.getSelectDate(), calenderView.getmDisableTimes());
                for (CalenderDto calenderDto : calenderView.getSelectDate()) {
                    System.out.println(calenderDto.toString());

                }
                // isShowing stops a second tap after dismissal from reporting again.
                if (isShowing()) {
                    if (callback != null) {
                        if (saveDates == null) {
                            callback.onSave(null, null);
                        } else {
                            List<Long> datas = new ArrayList<>();
                            for (CalenderSaveDto dto : saveDates) {
                                if (dto != null && !ViewUtils.isListEmpty(dto.getmSelectDates())) {
                                    for (CalenderDto calenderDto : dto.getmSelectDates()) {
                                        datas.add(calenderDto.getmDayStartTimestemp());
                                    }
                                }
                            }
                            callback.onSave(datas, saveDates);
                        }
                    }
                    dismiss();
                }
            }
        });


    }


    /**
     * Uses the caller's list itself as saveDates, so later snapshots are added to that list; the
     * back-button state is not updated here.
     */
    public void showMonth(long timestamp, List<CalenderSaveDto> selectDates) {
        currentTimestamp = timestamp;
        this.saveDates = selectDates;
        updateTitle(currentTimestamp * 1000l);
        refreshMonth();
    }

    /**
     * A recorded month is redrawn from its snapshot. An unrecorded month is left to the callback,
     * which can supply data through setCourseTimes.
     */
    private void refreshMonth() {
        CalenderSaveDto dto = findSaveDto(currentTimestamp);
        if (dto == null) {
            if (callback != null) {
                callback.onMonthChanged(currentTimestamp);
            }
        } else {
            if (calenderView != null) {
                calenderView.setMonthDatas(dto.getmMonthTimestemp(), dto.getCourseEntity(), dto.getmSelectDates());
            }
        }
    }

    /**
     * Does nothing until bindViews has found the title view; timestamp here is in milliseconds.
     */
    private void updateTitle(long timestamp) {
        if (titleView == null) {
            return;
        }
        String preText = DateUtils.formatYear(timestamp);
        String textMontn = DateUtils.formatMonth(timestamp);
        ViewUtils.setText(titleView, preText + " " + textMontn);
    }


    /**
     * Redraws the shown month with the new times if the view exists; before creation the list is
     * kept for bindViews.
     */
    public void setCourseTimes(List<Long> courseTimes) {
        this.courseTimes = courseTimes;
        if (calenderView != null) {
            calenderView.setMonthDatas(currentTimestamp, this.courseTimes);

        }
    }

    private void applyDim(float dimAmount) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = dimAmount;
        params.dimAmount = dimAmount;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected String getStringRes(int id) {

        return context == null ? "" : context.getResources().getString(id);
    }

    /**
     * Lets the host load data for an unrecorded month, receive the flattened day list together
     * with the snapshots, and learn when the dialog closes.
     */
    public interface CalenderCallback {
        void onMonthChanged(long timestamp);

        void onSave(List<Long> dates, List<CalenderSaveDto> datas);

        void onFinished();

    }
}
