/*
 * Writes reminder events into the device calendar through the Android CalendarContract content
 * provider, and deletes events by title. addEventWithReminder gets a calendar id from
 * findOrCreateCalendarId, which reads the first calendar row and, if there is none, inserts a
 * local calendar for a fixed account and reads again. The event is then inserted into that
 * calendar, and a reminder row is linked to it by the event id taken from the returned URI. A null
 * context, a null cursor or a null insert URI ends the call silently, with no error for the
 * caller.
 */
package hk.fennono.tigercoach.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    /**
     * Fixed identity of the calendar this class creates; accountName and accountType go both into
     * the column values and into the URI query parameters in createLocalCalendar.
     */
    private static String calendarName = "boohee";
    private static String accountName = "BOOHEE@boohee.com";
    private static String accountType = "com.android.boohee";
    private static String displayName = "BOOHEE账户";

    //  查询日历id，没有则创建日历后再查询
    private static int findOrCreateCalendarId(Context context) {
        // A negative id means there are no calendar rows. After a successful insert the query runs
        // again instead of using the id that createLocalCalendar returned, and -1 is returned when
        // creation fails.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            if (createLocalCalendar(context) >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    //    查询第一个日历的id
    private static int queryCalendarId(Context context) {
        Cursor calendarCursor = context.getContentResolver().
                query(Uri.parse("content://com.android.calendar/calendars"),
                        null, null,
                        null, null);
        // A null cursor means the provider could not be queried; -1 is returned, and callers treat
        // any negative id as failure.
        if (calendarCursor == null) {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
            return -1;
        }
        try {
            if (calendarCursor.getCount() <= 0) {
                return -1;
            }
            // Takes whichever calendar the provider lists first, which may belong to any account
            // on the device rather than the one created here.
            calendarCursor.moveToFirst();
            return calendarCursor.getInt(calendarCursor
                    .getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            // The finally block closes the cursor on both the early -1 return and the normal path.
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }
    }

    //   创建日历并返回日历id
    private static long createLocalCalendar(Context context) {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, calendarName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE); // 蓝色
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, defaultTimeZone.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri.Builder builder = Uri.parse("content://com.android.calendar/calendars").buildUpon();
        // The provider lets only sync adapters insert into the calendars table, so the URI marks
        // the caller as one and names the account it acts for.
        builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        Uri uri = context.getContentResolver().insert(builder.build(), values);
        // The new row id is the last path segment of the returned URI; a null URI becomes -1.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * 创建一个带标题、描述，开始和结束时间的日历提醒
     *
     * @param context          上下文
     * @param calendarTitle    日程标题
     * @param calendarDescribe 日程描述
     * @param timeArray        日程时间
     * @param ahead_days       提前几日
     */
    public static void addEventWithReminder(Context context, String calendarTitle,
                                            String calendarDescribe, long timeArray,
                                            int ahead_days) {
        if (context == null) {
            return;
        }
        // Any negative id means no calendar could be found or created, so nothing is written.
        int calID = findOrCreateCalendarId(context);
        if (calID < 0) {
            return;      // 获取日历账户ID
        }
        Calendar mCalendar = Calendar.getInstance();
        // 设置开始时间
        mCalendar.setTimeInMillis(timeArray);
        // start equals timeArray, which must be epoch milliseconds; the end is 10 * 60 * 1000 =
        // 600000 ms later.
        long start = mCalendar.getTime().getTime();
        // 结束时间为开始后10分钟
        mCalendar.setTimeInMillis(start + 10 * 60 * 1000);
        long end = mCalendar.getTime().getTime();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, calendarTitle);
        values.put(CalendarContract.Events.DESCRIPTION, calendarDescribe);
        values.put(CalendarContract.Events.CALENDAR_ID, calID);// 插入账户
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event time zone is a fixed zone rather than the device default.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        Uri uri = context.getContentResolver().insert(
                Uri.parse("content://com.android.calendar/events"), values);
        if (uri == null) {
            return;
        }
// 使用ContentUris类操作日历事件
        long id = ContentUris.parseId(uri);
        // The reminder row points back to the event through the id parsed from the insert URI.
        ContentValues values2 = new ContentValues();
        values2.put(CalendarContract.Reminders.EVENT_ID, id);
        // The reminder offset is in minutes before the start: ahead_days 1 gives 1440 minutes, and
        // 0 alerts at the start time.
        values2.put(CalendarContract.Reminders.MINUTES, 24 * 60 * ahead_days); // 设置提前ahead_days天提醒
        values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        uri = context.getContentResolver().insert(
                Uri.parse("content://com.android.calendar/reminders"), values2);
        // If this insert fails, the event stays in the calendar without a reminder; nothing is
        // rolled back.
        if (uri == null) {
            return;
        }
    }

    /**
     * 匹配事件标题进行删除
     *
     * @param context 上下文
     * @param str     事件标题
     */
    public static void deleteEventByTitle(Context context, String str) {
        // A null context ends the call. Otherwise every event in every calendar is scanned, not
        // only the calendar this class creates.
        if (context == null) {
            return;
        }
// 事件URI
        Cursor eventCursor = context.getContentResolver().query(
                Uri.parse("content://com.android.calendar/events"),
                null, null, null,
                null);
        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }
        try {
            if (eventCursor.getCount() <= 0) {
                return;
            }
            eventCursor.moveToFirst();
            String eventTitle;
            while (!eventCursor.isAfterLast()) {
                eventTitle = eventCursor.getString(eventCursor
                        .getColumnIndex(CalendarContract.Events.TITLE));
                // An empty or null title matches nothing, though the cursor is still walked to the
                // end. Matching is exact and case-sensitive, and every matching event is deleted.
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals(eventTitle)) {
                        int id = eventCursor.getInt(eventCursor
                                .getColumnIndex(CalendarContract.Events._ID));
                        // Each match is deleted by appending its _ID to the events URI.
                        Uri deleteUri = ContentUris.withAppendedId(
                                Uri.parse("content://com.android.calendar/events"),
                                id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // Returning early here still runs the finally block, so the cursor is
                        // closed.
                        if (rows == -1) {
                            return;
                        }
                    }
                }
                // The loop ends only when the cursor moves past the last row, so this advance must
                // run for every row.
                eventCursor.moveToNext();
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }
}
