// Stand-in for Material UtcDates (obfuscated z_2, AAR): UTC calendars, day canonicalisation and date formats.
package com.google.android.material.datepicker;

import android.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class z_2 {
    static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** getUtcCalendarOf(calendar): a UTC calendar, a copy of the given one or now. */
    public static Calendar g(Calendar calendar) {
        Calendar utc = Calendar.getInstance(UTC);
        if (calendar == null) {
            utc.clear();
            utc.setTimeInMillis(System.currentTimeMillis());
        } else {
            utc.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utc;
    }

    /** getTodayCalendar: today at UTC midnight. */
    public static Calendar f() {
        Calendar now = Calendar.getInstance();
        Calendar today = g(null);
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** canonicalYearMonthDay: the UTC midnight of the day the time falls on (in UTC). */
    public static long a(long time) {
        Calendar calendar = g(null);
        calendar.setTimeInMillis(time);
        Calendar day = g(null);
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }

    /** getAndroidFormat(skeleton, locale) */
    public static DateFormat c(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** getFormat(style, locale) */
    public static java.text.DateFormat e(int style, Locale locale) {
        java.text.DateFormat format = java.text.DateFormat.getDateInstance(style, locale);
        format.setTimeZone(UTC);
        return format;
    }

    /** findCharactersInDateFormatPattern: steps from start until a char of characters outside quotes. */
    public static int b(int increment, int startIndex, String pattern, String characters) {
        int index = startIndex;
        while (index >= 0 && index < pattern.length() && characters.indexOf(pattern.charAt(index)) == -1) {
            if (pattern.charAt(index) == '\'') {
                do {
                    index += increment;
                } while (index >= 0 && index < pattern.length() && pattern.charAt(index) != '\'');
            }
            index += increment;
        }
        return index;
    }
}
