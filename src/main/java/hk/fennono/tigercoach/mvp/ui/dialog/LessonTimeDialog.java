/*
 * Lets a coach choose a lesson's start and end and submit them as a request map. The submission is
 * either a regular lesson, a rest period, or a lesson carrying one customer. The constructor sets
 * the mode through isReserved and either explicit times or a contact, and bindViews shows the
 * matching buttons, fills the four date and time labels and makes each label open
 * showDateTimePicker. The picker callback writes startTime or endTime, choosing between them by
 * the isStartSelected flag that the tapped label set. Each submit button first checks the range
 * with checkTimeValid, then builds the parameters and hands them to the listener before
 * dismissing.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mylibrary.base.model.Item;
import com.example.mylibrary.util.StorageUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonTimeDialog extends BaseDialog {
    /**
     * Kept as an AppCompatActivity because showDateTimePicker needs its support fragment manager
     * to show the picker.
     */
    private android.support.v7.app.AppCompatActivity host;
    TextView startDateView;
    TextView startTimeView;
    TextView endDateView;
    TextView endTimeView;
    TextView confirmView;
    TextView restView;
    TextView cancelView;
    LinearLayout doubleLayout;

    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    private ContactEntity contact;
    private CircleTextView userHead;
    private OnLessonConfirmListener listener;
    /**
     * When true, any preset times are replaced and only the cancel-labelled submit button is
     * shown. When false, the confirm and rest buttons are shown instead.
     */
    private boolean isReserved;

    /**
     * startTime and endTime hold Unix seconds. They are formatted with TimeUnit.SECONDS and
     * multiplied by 1000 only when seeding the picker.
     */
    private long startTime;
    private long endTime;
    private RelativeLayout customerLayout;
    private CircleTextView nameView;
    private ImageView topImage;
    private TimePickerDialog pickerDialog;
    /**
     * Records which end the open picker edits. A label click sets it just before the picker opens,
     * and the picker's callback reads it.
     */
    private boolean isStartSelected = false;

    public void setListener(OnLessonConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException. The given
     * start and end survive only when isReserved is false, because bindViews overwrites them in
     * reserved mode.
     */
    public LessonTimeDialog(@NonNull Context context, boolean isReserved, long startTime, long endTime) {
        super(context);
        this.isReserved = isReserved;
        this.startTime = startTime;
        this.endTime = endTime;
        host = (android.support.v7.app.AppCompatActivity) context;
    }
    /**
     * No times are passed here, so startTime and endTime stay 0 unless isReserved is true and
     * bindViews fills them.
     */
    public LessonTimeDialog(@NonNull Context context, boolean isReserved, ContactEntity contact) {
        super(context);
        this.isReserved = isReserved;
        this.contact = contact;
        host = (android.support.v7.app.AppCompatActivity) context;
    }

    @Override
    public void dismiss() {
        // Clears the listener, the contact and both picker references after closing. Because the
        // listener is cleared, every click handler notifies it before calling dismiss.
        super.dismiss();
        listener = null;
        contact = null;
        timePicker = null;
        if (pickerDialog != null) {
            pickerDialog = null;
        }
    }

    @Override
    void bindViews(View view) {

        startDateView = view.findViewById(R.id.tv_lesson_start_date);
        startTimeView = view.findViewById(R.id.tv_lesson_start_time);
        endDateView = view.findViewById(R.id.tv_lesson_end_date);
        endTimeView = view.findViewById(R.id.tv_lesson_end_time);
        confirmView = view.findViewById(R.id.tv_order_order);
        restView = view.findViewById(R.id.tv_order_rest);
        cancelView = view.findViewById(R.id.tv_rest_cancel);
        doubleLayout = view.findViewById(R.id.ll_double);
        userHead = view.findViewById(R.id.tv_user_head);
        topImage = view.findViewById(R.id.iv_top_img);
        customerLayout = view.findViewById(R.id.rl_top_customer);
        nameView = view.findViewById(R.id.ctv_name);
        if (isReserved) {
            ViewUtils.setVisibility(doubleLayout, View.GONE);
            ViewUtils.setVisibility(cancelView, View.VISIBLE);
            // Reserved mode sets start and end to one hour and two hours, in seconds, past the
            // value DateUtils.getCurrentTime returns for an hour-level pattern, which gives a
            // one-hour default span.
            startTime = DateUtils.getCurrentTime("yyyy年MM月dd日 HH") + 3600;
            endTime = DateUtils.getCurrentTime("yyyy年MM月dd日 HH") + 7200;
            if (contact != null) {
                ViewUtils.setVisibility(customerLayout, View.VISIBLE);
                ViewUtils.setVisibility((View) topImage,View.GONE);
                // Shows only the first character of the customer name, or an empty string when the
                // name is null or empty, so substring never runs on an empty name.
                ViewUtils.setText(nameView, TextUtils.isEmpty(contact.getCustomer_name()) ? "" : contact.getCustomer_name().substring(0, 1));
                ViewUtils.setVisibility(doubleLayout, View.GONE);
                ViewUtils.setVisibility(cancelView, View.VISIBLE);
            }
        } else {
            ViewUtils.setVisibility(customerLayout, View.GONE);
            ViewUtils.setVisibility((View) topImage,View.VISIBLE);
            ViewUtils.setVisibility(doubleLayout, View.VISIBLE);
            ViewUtils.setVisibility(cancelView, View.GONE);
        }


        // The labels are filled from whichever seconds values the branch above left in place.
        startDateView.setText(DateUtils.formatDateWithPattern(startTime, DateUtils.TimeUnit.SECONDS, "M月d日"));
        endDateView.setText(DateUtils.formatDateWithPattern(endTime, DateUtils.TimeUnit.SECONDS, "M月d日"));
        startTimeView.setText(DateUtils.formatHourMinuteOf(startTime, DateUtils.TimeUnit.SECONDS));
        endTimeView.setText(DateUtils.formatHourMinuteOf(endTime, DateUtils.TimeUnit.SECONDS));

        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both start labels open the same picker seeded with startTime, and the flag tells
                // the callback which field to write.
                isStartSelected = true;
                showDateTimePicker(startTime);
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartSelected = true;
                showDateTimePicker(startTime);
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartSelected = false;
                showDateTimePicker(endTime);
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartSelected = false;
                showDateTimePicker(endTime);
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkTimeValid returns true when it rejects the range, so a true result aborts
                // the submit and leaves the dialog open with a toast.
                if (checkTimeValid()) {
                    return;
                }
                if (listener != null) {
                    // For a regular lesson, buildParams(false) puts type 501 and the listener
                    // receives isRest false.
                    listener.onConfirm(buildParams(false),false);
                }
                if (LessonTimeDialog.this.isShowing()) {
                    LessonTimeDialog.this.dismiss();
                }
            }
        });

        restView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTimeValid()) {
                    return;
                }
                if (listener != null) {
                    // For a rest period, buildParams(true) puts type 503 and the listener receives
                    // isRest true.
                    listener.onConfirm(buildParams(true),true);
                }
                if (LessonTimeDialog.this.isShowing()) {
                    LessonTimeDialog.this.dismiss();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTimeValid()) {
                    return;
                }
                if (listener != null) {
                    // The reserved button sends the customer map, which has type 501 and the
                    // contact under Customers, and reports isRest false.
                    listener.onConfirm(buildCustomerParams(), false);
                }
                if (LessonTimeDialog.this.isShowing()) {
                    LessonTimeDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Rejects an empty or reversed range with a toast. For example, start 36000 and end 36000 hits
     * the first branch, start 36000 and end 32400 hits the second, and start 36000 and end 39600
     * passes and returns false.
     */
    private boolean checkTimeValid() {
        if (startTime == endTime) {
            ToastHelper.getInstance().showToastContent(2, 8, context.getString(R.string.str_course_time_error1));
            return true;
        }
        if (endTime < startTime) {
            ToastHelper.getInstance().showToastContent(2, 8, context.getString(R.string.str_course_time_error2));
            return true;
        }
        return false;
    }

    /**
     * Builds a wheel picker on the first call and reuses it afterwards. The seed date is applied
     * only at that first build, so later calls keep showing the first time passed. Its callback
     * stores the chosen moment in seconds by formatting it to a full date-time string and parsing
     * it back.
     */
    private void showPicker(long time) {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    CharSequence dateContent = DateUtils.formatDate(date, "M月d日 HH:mm");
                    String[] contentArray = dateContent.toString().split(" ");
                    if (isStartSelected) {
                        startTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        startDateView.setText(contentArray[0]);
                        startTimeView.setText(contentArray[1]);
                    } else {
                        endTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        endDateView.setText(contentArray[0]);
                        endTimeView.setText(contentArray[1]);
                    }

                    if (timePicker != null) {
                        timePicker.dismiss();
                    }

                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("", "", "", "", "", "")
                    .isCyclic(false)
                    .setDate(DateUtils.toCalendar(time))
                    .build();
        }

        if (timePicker != null) {
            timePicker.show();
        }
    }

    /**
     * Builds the customer request: the coach id from storage, the current start and end seconds,
     * type 501, and a Customers list. That list holds one Item built from the contact, or is empty
     * when contact is null.
     */
    private Map<String, Object> buildCustomerParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("coachid", StorageUtils.getString(context, "coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("type", 501);

        List<Item> list = new ArrayList<>();
        if (contact != null) {
            list.add(new Item(contact.getCustomerId(), contact.getCustomer_name(), contact.getCustomer_avatar(),contact.getRealUser()));
        }

        params.put("Customers", list);
        return params;
    }

    /**
     * Uses the same keys as buildCustomerParams but has no Customers entry. The type is 503 for a
     * rest and 501 otherwise.
     */
    private Map<String, Object> buildParams(boolean isRest) {
        Map<String, Object> params = new HashMap<>();
        params.put("coachid", StorageUtils.getString(context, "coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        if (isRest) {
            params.put("type", 503);
        } else {
            params.put("type", 501);
        }
        return params;
    }

    /**
     * Creates a new picker dialog on every call, seeded with the given seconds converted to
     * milliseconds. It is shown through the host's support fragment manager under the tag "all".
     */
    private void showDateTimePicker(long time) {
        pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog a_2Callback, long millseconds) {
                        // The picked moment is formatted once as a date and a time separated by a
                        // space. Index 0 becomes the date label text and index 1 the time label
                        // text.
                        CharSequence date = DateUtils.formatWithPattern(millseconds, "M月d日 HH:mm");
                        String[] contentArray = date.toString().split(" ");
                        if (isStartSelected) {
                            // Picking a start also moves the end to one hour later and redraws
                            // both end labels. For example, a start of 1700000000 s sets the end
                            // to 1700003600 s.
                            startTime = millseconds / 1000;
                            startDateView.setText(contentArray[0]);
                            startTimeView.setText(contentArray[1]);
                            endTime = startTime + 60 * 60;
                            // 自适应时间
                            String[] endArrays = DateUtils.formatWithPattern(endTime * 1000, "M月d日 HH:mm").split(" ");
                            endDateView.setText(endArrays[0]);
                            endTimeView.setText(endArrays[1]);
                        } else {
                            // 结束时间距开始时间不得超过两天
                            long time = millseconds / 1000;
                            // Only the upper bound is checked here. An end more than 172800 s (48
                            // hours) after the start is refused with a toast and leaves endTime
                            // unchanged; for example, a start at 10:00 and an end at 11:00 two
                            // days later is 49 hours and is rejected. An end at or before the
                            // start passes here and is caught by checkTimeValid on submit.
                            if ((time - startTime) > 48 * 60 * 60) {
                                ToastHelper.getInstance().showToastContent(2, 8, context.getString(R.string.str_course_limit_time));
                            } else {
                                endTime = time;
                                endDateView.setText(contentArray[0]);
                                endTimeView.setText(contentArray[1]);
                            }
                        }
                        // The picker closes in both branches, including the refused one, so the
                        // user must reopen it to choose another end.
                        if (pickerDialog != null)
                            pickerDialog.dismiss();
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(false)
                .setCurrentMillseconds(time * 1000)
                .setThemeColor(context.getResources().getColor(R.color.common_blue_color))
                .setType(Type.ALL)
                .setWheelItemTextSize(14)
                .build();
        if (pickerDialog != null)
            pickerDialog.show(host.getSupportFragmentManager(), "all");
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_course_lesson_ar;
    }

    public interface OnLessonConfirmListener {
        void onConfirm(Map<String, Object> props, boolean isRest);
    }
}
