/*
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview, not served): which wheels show.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR
}
