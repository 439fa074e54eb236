/*
 * Static date helpers built on Calendar, SimpleDateFormat and java.util.Date, working in the
 * device's default time zone except parseDate, which fixes GMT+8. Callers mix units: some methods
 * take seconds, some milliseconds, and some take a TimeUnit flag to say which. Day arithmetic
 * mostly goes through formatChineseDate and parseToSeconds, which format a time as a bare date and
 * parse it back to get local midnight in seconds. The week helpers offset a Calendar at the
 * current time by whole weeks of weekAgo.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;

import com.example.mylibrary.util.StorageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {
	
	public static final int SECONDS_PER_DAY = 60 * 60 * 24;
	/**
	 * Multiplying by 1000L makes the product a long.
	 */
	public static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;
	public static final long MILLIS_PER_MINUTE = 60 * 1000L;
	
	public static String[] getWeekTitles(boolean isStartEndForMonday) {
		// true gives Monday-first titles, which matches getWeekdayIndex called with the same flag.
		return isStartEndForMonday ? CHINESE_WEEKDAYS_MONDAY_FIRST : CHINESE_WEEKDAYS_SUNDAY_FIRST;
	}
	
	/**
	 * @param month 1-12
	 */
	public static int daysInMonth(int year, int month) {
		// month is 1-based. Any value not listed, including out-of-range ones such as 0 or 13,
		// falls through to 30.
		switch(month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 2:
			return isLeapYear(year) ? 29 : 28;
		default:
			return 30;
		}
	}
	
	/**
	 * 
	 * @param timestamp seconds since 1970
	 * @return days in that month
	 */
	public static int getMonthDays(long timestamp) {
		Date date = toDate(timestamp);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.MONTH is 0-based, hence the + 1 before calling daysInMonth.
		return daysInMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
	}
	
	public static boolean isLeapYear(int year) {
		// Gregorian rule: 2024 and 2000 are leap years, while 1900 is not because it is divisible
		// by 100 but not by 400.
		return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
	}
	
	/**
	 * 获取月份的1号是星期几
	 * @param timestamp 秒
	 */
	public static int getMonthStartWeek(long timestamp, boolean isStartEndForMonday) {
		// timestamp is in seconds but getMonthStartSeconds expects milliseconds, so it is scaled
		// up. The result comes back in seconds, as getWeekdayIndex needs.
		long t = getMonthStartSeconds((long)timestamp * 1000L); //获取该月1号的位置
		return getWeekdayIndex(t, isStartEndForMonday);
	}
	
	/**
	 * 
	 * @param timeInSeconds
	 * @param isStartEndForMonday 是否周日或者周一作为一周的起始，true：周一开始 | false：周日开始
	 * @return 返回星期的索引0-6，从左到右, 0-based
	 */
	public static int getWeekdayIndex(long timeInSeconds, boolean isStartEndForMonday) {
		int dayOfWeek = 1;
		if(isStartEndForMonday) {
			int[] days = new int[]{0, 1, 2, 3, 4, 5, 6}; //index[0] = weekday[1](Monday)
			Calendar cal = Calendar.getInstance();
			cal.setTime(toDate(timeInSeconds));
			// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. The two subtractions give Monday 0
			// and Sunday -1, which the wrap below turns into 6. For a Wednesday: 4 - 1 - 1 = 2.
			dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
			dayOfWeek = dayOfWeek - 1; //Monday => 0
			//move Sunday to last
			if (dayOfWeek < 0)
			{
				dayOfWeek = dayOfWeek + days.length;
			}
			// days holds 0 to 6 in order, so the lookup returns the index unchanged.
			dayOfWeek = days[dayOfWeek]; 
		}else {
			int[] datys = new int[]{0, 1, 2, 3, 4, 5, 6};
			Calendar cal = Calendar.getInstance();
			cal.setTime(toDate(timeInSeconds));
			// For a Sunday-first week, DAY_OF_WEEK - 1 already gives Sunday = 0 through Saturday =
			// 6.
			dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
			dayOfWeek = datys[dayOfWeek];
		}
		return dayOfWeek;
	}
	
	public static boolean isSameDay(long t1, long t2) {
		// Two times a day or more apart can never share a local date, so only closer pairs reach
		// the day-index comparison. 23:00 and 01:00 the next day are two hours apart but yield
		// different indexes.
		if(t1-t2 < MILLIS_PER_DAY && t1-t2 > -MILLIS_PER_DAY) {
			return getLocalDayIndex(t1) == getLocalDayIndex(t2);
		}
		return false;
	}

	private static long getLocalDayIndex(long date) {
		TimeZone tz = TimeZone.getDefault();
		// The zone offset for that instant, including daylight saving, is added before dividing,
		// so the quotient counts local days since the epoch. In UTC+8, 20:00 UTC is 04:00 local on
		// the next day and lands one index higher.
		return (date + tz.getOffset(date)) / MILLIS_PER_DAY;
	}

	/**
	 * 比较两个时间是不是同一月份
	 * @param t1 毫秒
	 * @param t2 毫秒
	 */
	public static boolean isSameMonth(long t1, long t2) {
		String s1 = formatMonth(t1);
		String s2 = formatMonth(t2);
		return s1.equals(s2);
	}

	public static boolean isCloseInTime(long t1, long t2) {
		// Same test as isSameDay with a one-minute window: true only for times less than 60 000 ms
		// apart that also fall on the same local day.
		if (t1-t2 < MILLIS_PER_MINUTE && t1-t2 > -MILLIS_PER_MINUTE) {
			return getLocalDayIndex(t1) == getLocalDayIndex(t2);
		}
		return false;
	}

	public static String formatDate(long beginDateSeconds) {
		long now = System.currentTimeMillis() / 1000L;
		// Elapsed seconds are divided down to whole 365-day years, plus one. A start 400 days ago
		// yields "2"; one 10 days ago yields "1".
		return String.valueOf((now - beginDateSeconds) / 365L / 24L / 60L / 60L + 1L);
	}
	
	public static String formatChineseDate(long timestampMs) {
		// The pattern gives year, unpadded month and unpadded day. getDayStartTimestamp,
		// getTodayStartTimestamp and getDaysSinceDate parse this text back with the same pattern
		// to reach local midnight.
		SimpleDateFormat formatDatem = new SimpleDateFormat("yyyy年M月d日");
		return formatDatem.format(new Date(timestampMs));
	}
	public static String formatTimestamp(long timestampMs,String formatPattern) {
		SimpleDateFormat formatDatem = new SimpleDateFormat(formatPattern);
		return formatDatem.format(new Date(timestampMs));
	}
	
	public static int getDaysBetween(long timestamp1Seconds, long timestamp2Seconds) {
		// Both inputs are in seconds. Each is scaled to milliseconds, snapped to local midnight in
		// seconds, and the absolute gap is divided by 86 400, so argument order doesn't matter.
		return (int) (Math.abs(getDayStartTimestamp(timestamp1Seconds * 1000L) - getDayStartTimestamp(timestamp2Seconds * 1000L)) / 86400L);
	}
	
	public static long getTodayStartTimestamp() {
		String now = formatChineseDate(System.currentTimeMillis());
		// Formatting and then parsing the date-only text drops the time of day, which leaves
		// today's local midnight in seconds.
		return parseToSeconds(now, "yyyy年M月d日");
	}

	/**
	 * Takes milliseconds but returns seconds, which secondsIntoDay and getDaysBetween rely on.
	 */
	public static long getDayStartTimestamp(long timstamp) {
		String now = formatChineseDate(timstamp);
		return parseToSeconds(now, "yyyy年M月d日");
	}
	public static long getCurrentTime(String formatPattern) {
		String now = formatTimestamp(System.currentTimeMillis(),formatPattern);
		// The round trip keeps only the fields in formatPattern. With "yyyy-MM-dd HH", minutes and
		// seconds come back as zero.
		return parseToSeconds(now, formatPattern);
	}
	
	public static void printCalculationDemo(String[] args) {
		long dayStart= getDayStartTimestamp(1566878400000L);
		System.out.println("这次计算的时间："+dayStart);
		System.out.println("这次计算的时间："+(1566878400L- getDayStartTimestamp(1566878400000L)+1567267200L));
	}
	
	public static String formatDate(long timeInSeconds, TimeUnit unit) {
		// Only SECONDS is rescaled. With TimeUnit.MS the value is used as milliseconds as is.
		if(unit == TimeUnit.SECONDS) timeInSeconds = timeInSeconds * 1000L;
		return formatChineseDate(timeInSeconds);
	}
	
	public static String formatWithPattern(long timestamp,String pattern){
		SimpleDateFormat formatterSerial = new SimpleDateFormat(pattern);
		return formatterSerial.format(new Date(timestamp));
	}
	public static String formatDateWithPattern(long timeInSeconds, TimeUnit unit, String pattern) {
		if(unit == TimeUnit.SECONDS) timeInSeconds = timeInSeconds * 1000L;
		return formatWithPattern(timeInSeconds,pattern);
	}
	
	public static String formatHourMinute(long timeMs) {
		SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
		return formatDate.format(new Date(timeMs));
	}
	
	public static String formatMonth(long timeMs) {
		SimpleDateFormat formatDate = new SimpleDateFormat("M月");
		return formatDate.format(new Date(timeMs));
	}

	public static String formatYear(long timeMs) {
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy");
		return formatDate.format(new Date(timeMs));
	}

	public static String formatClock(long timeInSeconds, TimeUnit unit) {
		if(unit == TimeUnit.SECONDS) timeInSeconds = timeInSeconds * 1000L;
		return formatHourMinute(timeInSeconds);
	}
	
	
	public static Date parseDate(String date, String format) {
		Date d = null;
		// A null or empty format falls back to "yyyy-M-d HH:mm". The text is then read as GMT+8
		// whatever the device zone is.
		if (null == format || format.isEmpty()) {
			format = "yyyy-M-d HH:mm";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		try {
			d = sdf.parse(date);
		} catch (Exception e) {
			Timber.e(e,"");
		}
		// Stays null when parsing fails; the exception goes to Timber.
		return d;
	}

	/**
	 * 参数是毫秒
	 * @param timeInMS
	 * @return 今天 和 昨天 返回有效值（0， 1），其他 返回-1
	 */
	public static int getDayOffset(long timeInMS) {
		// isSameDay is checked first, so a time from today never reaches isYesterday.
		boolean isToday = isSameDay(System.currentTimeMillis(), timeInMS);
		if(isToday) return 0;
		boolean yesterday = isYesterday(timeInMS);
		if(yesterday) return 1;
		return -1;
	}

	public static boolean isYesterday(long timeInMS) {
		boolean result = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		try {
			Date date = new Date();
			// The format-and-parse round trip gives today's local midnight. Yesterday is the 24
			// hours before it, from yesterday's midnight included up to today's midnight excluded.
			date = sdf.parse(sdf.format(date));
			if(timeInMS < date.getTime() && timeInMS >= date.getTime() - 86400*1000L) {
				result = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatDate(Date date, String pattern) {
		String format = pattern;
		if (null == pattern || pattern.isEmpty()) {
			// A null or empty pattern falls back to "M-d HH:mm".
			format = "M-d HH:mm";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	
	/**
	 * @param date strings
	 * @param pattern
	 * @return seconds since 1970
	 */
	public static long parseToSeconds(String date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		try {
			Date d = sdf.parse(date);
			return d.getTime() / 1000L;
		} catch (Exception e) {
			e.printStackTrace();
			// On any parse failure the method returns the current time in seconds instead of
			// throwing.
			return System.currentTimeMillis() / 1000L;
		}
	}

	/** Milliseconds to whole seconds. */
	public static long toSeconds(long timeMs) {
		return timeMs / 1000L;
	}

	/** Seconds since that day's local midnight. */
	public static long secondsIntoDay(long timeMs) {
		// Both terms are in seconds, so a local time of 09:30 gives 34 200.
		return timeMs / 1000L - getDayStartTimestamp(timeMs);
	}

	/**
	 * Unit flag for the overloads that accept either unit. Only SECONDS triggers a multiplication
	 * by 1000.
	 */
	public enum TimeUnit{
		SECONDS,
		MS,
	}
	
	public static int getHourOfDay(long timeInSeconds, TimeUnit param) {
		String[] hhmm = formatHourMinuteOf(timeInSeconds, param).split(":");
		
		// The "HH:mm" text is split at the colon. Integer.valueOf drops leading zeros, so "07:05"
		// gives hour 7 here and minute 5 in getMinuteOfHour.
		return Integer.valueOf(hhmm[0]);
	}

	public static int getMinuteOfHour(long timeInSeconds, TimeUnit param) {
		String[] hhmm = formatHourMinuteOf(timeInSeconds, param).split(":");

		return Integer.valueOf(hhmm[1]);
	}

	public static String formatHourMinuteOf(long timeInSeconds, TimeUnit unit) {
		return formatHourMinute(unit == TimeUnit.SECONDS ? timeInSeconds * 1000L : timeInSeconds);
	}

	/**
	 * @param timeInSeconds 秒
	 */
	public static Date toDate(long timeInSeconds) {
		SimpleDateFormat formatDatem = new SimpleDateFormat("yyyy年M月d日");
		// Seconds are multiplied by 1000 for the Date constructor.
		return new Date(timeInSeconds * 1000L);
	}

	/**
	 * 
	 * @param beginDateSeconds
	 * @return -1: invalid time, no day index else 0,1,2,3...
	 */
	public static int getDaysSinceDate(long beginDateSeconds) {
		// Snaps beginDateSeconds to its local midnight through the date-only round trip, then
		// counts whole days from there to now. Midnight three days back plus 10 hours gives 3.
		// Results run from 0 to 7; a time before that midnight or more than 7 days after it gives
		// -1.
		long todayMs = parseToSeconds(formatDate(toDate(beginDateSeconds), "yyyy年M月d日"), "yyyy年M月d日");
		long now = System.currentTimeMillis() / 1000L;
		if(now >= todayMs && now <= todayMs + SECONDS_PER_DAY * 7) {
			return (int) ((now - todayMs) / 86400L);
		}
		return -1;
	}
	
	/**
	 * 获取指定时间的月初
	 * @param datem 毫秒
	 * @return 秒
	 */
	public static Long getMonthStartSeconds(Long datem) {
		// Zeroing the day-of-month fields and the time fields moves the calendar to local midnight
		// on the 1st. The millisecond result is then divided down to seconds.
		Calendar calendar = Calendar.getInstance();  
		calendar.setTime(new Date(datem));  
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis()/1000;
	}
	
	/**
	 * 获取上一个月初
	 * @param datem 毫秒
	 * @return 秒
	 */
	public static Long getPreviousMonth(Long datem) {
		Date nowDate = new Date(datem);
		// The day is set to 1 first so that changing the month can't overflow. Otherwise the 31st
		// moved into a 30-day month would spill into the month after.
		nowDate.setDate(1);
		nowDate.setHours(0);
		nowDate.setMinutes(0);
		nowDate.setSeconds(0);
		// getMonth() is 0-based, so January (0) rolls back to December (11) of the previous year.
		if (nowDate.getMonth() - 1 < 0) {
			nowDate.setYear(nowDate.getYear() - 1);
			nowDate.setMonth(11);
		} else {
			nowDate.setMonth(nowDate.getMonth() - 1);
		}

		return nowDate.getTime()/1000;
	}
	
	/**
	 * 获取下一个月初
	 * @param datem 毫秒
	 * @return 秒
	 */
	public static Long getNextMonth(Long datem) {
		Date nowDate = new Date(datem);
		nowDate.setDate(1);
		nowDate.setHours(0);
		nowDate.setMinutes(0);
		nowDate.setSeconds(0);
		if (nowDate.getMonth() + 1 > 12) {
			nowDate.setYear(nowDate.getYear() + 1);
			nowDate.setMonth(1);
		} else {
			// Date.setMonth normalizes values past 11, so moving forward from December lands in
			// January of the next year.
			nowDate.setMonth(nowDate.getMonth() + 1);
		}

		return nowDate.getTime()/1000;
	}

	public static String getWeekRange(int weekAgo) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK counts Sunday as 1, so 1 - dayWeek steps back to this week's Sunday and 7 -
		// dayWeek forward to its Saturday. Each unit of weekAgo moves both ends back 7 days. On a
		// Wednesday (4) with weekAgo 1, the offsets are -10 and -4 days.
		cal.add(Calendar.DATE, 1 - dayWeek - 7 * weekAgo);// 本周的周日
		cal2.add(Calendar.DATE, 7 - dayWeek - 7 * weekAgo);// 本周的周六
		String fst = format.format(cal.getTime());
		String end = format.format(cal2.getTime());
		String fy = fst.split("-")[0];
		String ey = end.split("-")[0];
		if (fy.equals(ey)) {
			// When both ends share a year, the year is cut from the end, giving a "yyyy-M-d~M-d"
			// form. Across a year boundary both ends keep their year.
			end = end.substring(end.indexOf('-') + 1, end.length());
		}
		return fst + "~" + end;
	}
	
	
	public static String getHabitWeekRange(Context context, int weekAgo) {
		if(!StorageUtils.isLocal(context, "habit")){
			// When StorageUtils.isLocal reports false for "habit", the whole range moves one more
			// week into the past.
			weekAgo = weekAgo + 1;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
		// Remaps the day to Monday = 1 through Sunday = 7, so the window runs Monday to Sunday. On
		// a Sunday dayWeek becomes 7 and the range starts six days back.
		if(dayWeek == 0) dayWeek = 7;
		cal.add(Calendar.DATE, 1 - dayWeek - 7 * weekAgo);// 本周的周一
		cal2.add(Calendar.DATE, 7 - dayWeek - 7 * weekAgo);// 本周的周天
		String fst = format.format(cal.getTime());
		String end = format.format(cal2.getTime());
		String fy = fst.split("-")[0];
		String ey = end.split("-")[0];
		if (fy.equals(ey)) {
			end = end.substring(end.indexOf('-') + 1, end.length());
		}
		return fst + "~" + end;
	}
	public static String getWeekTitle(int weekAgo) {
		SimpleDateFormat format = new SimpleDateFormat("M月d日");
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
		cal.add(Calendar.DATE, 1 - dayWeek - 7 * weekAgo);// 本周的周日
		cal2.add(Calendar.DATE, 7 - dayWeek - 7 * weekAgo);// 本周的周六
		String fst = format.format(cal.getTime());
		String end = format.format(cal2.getTime());
		
		return fst +"一"+ end ;
	}
	public static String getHabitWeekTitle(Context context,int weekAgo) {
		if(!StorageUtils.isLocal(context, "habit")){
			weekAgo = weekAgo +1;
		}
		SimpleDateFormat format = new SimpleDateFormat("M月d日");
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
		if(dayWeek == 0) dayWeek = 7;
		cal.add(Calendar.DATE, 1 - dayWeek - 7 * weekAgo);// 本周的周一
		cal2.add(Calendar.DATE, 7 - dayWeek - 7 * weekAgo);// 本周的周天
		String fst = format.format(cal.getTime());
		String end = format.format(cal2.getTime());
		
		return fst +"一"+ end ;
	}
	public static String getWeekDate(int weekAgo) {
		// Same Sunday-to-Saturday window as getWeekRange, with zero-padded MM/dd ends joined by
		// "-".
		SimpleDateFormat format = new SimpleDateFormat("MM/dd"); 
		Calendar cal = Calendar.getInstance(); 
		Calendar cal2 = Calendar.getInstance();
		int dayWeek =cal.get(Calendar.DAY_OF_WEEK);
		cal.add(Calendar.DATE, 1 -dayWeek-7*weekAgo);// 本周的周日 
		cal2.add(Calendar.DATE, 7-dayWeek-7*weekAgo);// 本周的周六
		String fst = format.format(cal.getTime()); 
		String end = format.format(cal2.getTime());
		return fst+"-"+end ;
	}

	public static long getWeekStartTime(int weekAgo) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
		Calendar cal = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
		cal.add(Calendar.DATE, 1 - dayWeek - 7 * weekAgo);// 本周的周日
		cal2.add(Calendar.DATE, 7 - dayWeek - 7 * weekAgo);// 本周的周六
		// The date-only text of the Sunday start is parsed back, giving that Sunday's local
		// midnight in seconds.
		long result = parseToSeconds(format.format(cal.getTime()), "yyyy年M月d日");
		return result;
	}
	
	public static Calendar toCalendar(long timeInSeconds) {
		Calendar cal= Calendar.getInstance();
		cal.setTimeInMillis(timeInSeconds * 1000L);
		return cal;
	}

	private static String[] CHINESE_WEEKDAYS_SUNDAY_FIRST = new String[]{"日", "一", "二", "三", "四", "五", "六"};
	private static String[] CHINESE_WEEKDAYS_MONDAY_FIRST = new String[]{"一", "二", "三", "四", "五", "六", "日"};
	
	public static String[] getWeekDayTitles(long beginDateSeconds) {
		String[] result = new String[7];
		
		for(int i = 0; i < 7; i ++) {
			// Each step adds 86 400 seconds, so the seven labels cover the start day and the six
			// days after it.
			result[i] = formatDateWithPattern(beginDateSeconds + i * SECONDS_PER_DAY, TimeUnit.SECONDS, "M.d");
		}
		return result;
	}

	public static String[] getWeekDays(long beginDateSeconds) {
		String[] result = new String[7];

		for(int i = 0; i < 7; i ++) {
			result[i] = formatDateWithPattern(beginDateSeconds + i * SECONDS_PER_DAY, TimeUnit.SECONDS, "d");
		}
		return result;
	}

	public static int getDayOfMonth(long timeInMS) {
		String d = formatDateWithPattern(timeInMS, TimeUnit.MS, "d");
		// The "d" text is unpadded, so it parses to a value from 1 to 31.
		return Integer.valueOf(d);
	}

	public static String[] getWeekDates(long beginDateSeconds) {
		String[] result = new String[7];

		for(int i = 0; i < 7; i ++) {
			// Like getWeekDays, but "dd" pads single-digit days, so 7 prints as "07".
			result[i] = formatDateWithPattern(beginDateSeconds + i * SECONDS_PER_DAY, TimeUnit.SECONDS, "dd");
		}
		return result;
	}

	/**
	 * 字符串转date
	 *
	 * @param dateStr
	 */
	public static Date parseDateTime(String dateStr) {
		if (dateStr == null) {
			return null;
		}
		Date date = null;
		// Expects zero-padded 24-hour text. Unparseable input returns null after printing the
		// stack trace, as does null input.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int compareDates(Date dt1, Date dt2) {
		try {
			// Returns 1 when dt1 is later, -1 when earlier and 0 when equal. An exception such as
			// a NullPointerException from a null argument also yields 0.
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * 格式化gmt时间
	 * @param gmtTime  用于格式化的时间
	 * @param haveDate true 格式化包含日期
	 * @return 返回格式化后的时间
	 */
	public static String formatGmtTime(String gmtTime, boolean haveDate) {
		// Removes "GMT" and any parenthesised text, leaving an English-locale "EEE MMM dd yyyy
		// HH:mm:ss" string. parse reads from the start and ignores text after the matched pattern,
		// such as an offset.
		gmtTime = gmtTime.replace("GMT","");
		gmtTime = gmtTime.replaceAll("\\(.*\\)","");
		String format = "EEE MMM dd yyyy HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
		Date date = null;
		try {
			date = sdf.parse(gmtTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The output pattern is "yyyy.M.d HH:mm" when haveDate is true and "HH:mm" otherwise, both
		// in the device zone.
		if (haveDate)
			sdf = new SimpleDateFormat("yyyy.M.d HH:mm");
		else
			sdf = new SimpleDateFormat("HH:mm");
		String gmv8 = sdf.format(date);
		return gmv8;
	}
}
