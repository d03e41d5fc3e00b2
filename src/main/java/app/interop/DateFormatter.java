/*
 * Turns date values from feeds into display strings in the locale from LocaleConfig. Most methods
 * take epoch seconds as a decimal string, multiply by 1000 to get milliseconds and format them
 * with a SimpleDateFormat pattern. formatWeekdayDay instead slices a fixed-layout date string and
 * looks up a localized weekday name. Only formatMotorRowDate catches a bad number and hands the
 * input back; the other parsers let NumberFormatException propagate, including for null.
 */
package app.interop;

import android.content.Context;

import app.locale.LocaleConfig;
import es.braratra.comments.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import logging.Logger;

public final class DateFormatter {

    public static String formatLongDate(String date) {
        Timestamp timestamp = new Timestamp(Long.parseLong(date) * 1000);
        Date longDate = new Date(timestamp.getTime());
        String stringDate = new SimpleDateFormat("dd MMMM yyyy", LocaleConfig.getLocale()).format(longDate);
        // With "dd MMMM yyyy", the text starts with two day digits and a space, so index 3 is the
        // month's first letter. This capitalizes it for locales whose month names are lower-case.
        return stringDate.substring(0, 3) + stringDate.substring(3, 4).toUpperCase(LocaleConfig.getLocale()) + stringDate.substring(4);
    }

    public static String formatWeekdayDay(final Context context, final String weekDayAndDay) {
        String dayFormatted = "";
        if (weekDayAndDay != null && !weekDayAndDay.isEmpty()) {

            // Year and month come from fixed offsets 8–12 and 13–15, while the day is the two
            // characters six to four from the end. For a 22-character input the day is
            // substring(16, 18), just after the month and a one-character separator, leaving four
            // trailing characters. Inputs shorter than 15 characters throw
            // StringIndexOutOfBoundsException.
            int index = weekDayAndDay.length() - 6;
            int index2 = weekDayAndDay.length() - 4;
            String year = weekDayAndDay.substring(8, 12);
            String month = weekDayAndDay.substring(13, 15);
            String day = weekDayAndDay.substring(index, index2);

            // Calendar months are zero-based, hence month - 1.
            final java.util.GregorianCalendar cal = new java.util.GregorianCalendar(
                    Integer.parseInt(year),
                    Integer.parseInt(month) - 1,
                    Integer.parseInt(day)
            );
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            String dayOfWeekText = "";
            // 0 is Sunday, 6 is Saturday
            int dayIndex = dayOfWeek - 1;
            // DAY_OF_WEEK runs from 1 to 7, so dayIndex always lands on one of the seven cases.
            switch (dayIndex) {
                case 0:
                    dayOfWeekText = context.getString(R.string.day_sunday);
                    break;
                case 1:
                    dayOfWeekText = context.getString(R.string.day_monday);
                    break;
                case 2:
                    dayOfWeekText = context.getString(R.string.day_tuesday);
                    break;
                case 3:
                    dayOfWeekText = context.getString(R.string.day_wednesday);
                    break;
                case 4:
                    dayOfWeekText = context.getString(R.string.day_thursday);
                    break;
                case 5:
                    dayOfWeekText = context.getString(R.string.day_friday);
                    break;
                case 6:
                    dayOfWeekText = context.getString(R.string.day_saturday);
                    break;
            }

            // Keeps day exactly as sliced, so a leading zero stays in the output.
            dayFormatted = dayOfWeekText + " " + day;
        }

        return dayFormatted;
    }

    public static String formatMotorRowDate(String date) {
        try {
            Timestamp timestamp = new Timestamp(Long.parseLong(date) * 1000);
            Date longDate = new Date(timestamp.getTime());
            // Four or more E letters give the full weekday name. Note that toUpperCase() here uses
            // the default locale, not LocaleConfig's.
            String formattedDate = new SimpleDateFormat("EEEEE, dd MMM HH:mm", LocaleConfig.getLocale()).format(longDate).toUpperCase();

            // Removes every period from the upper-cased text, including any that the locale's
            // abbreviated month names carry.
            formattedDate = formattedDate.replace(".", "");

            return formattedDate;

        } catch (NumberFormatException nfe) {
            Logger.instance.log("dateFormatMotorRowClasification: %s", nfe.getMessage());
        }

        // Reached only after a parse failure, so unparseable input comes back unchanged.
        return date;
    }

    public static String formatDayMonthYear(String date) {
        Timestamp timestamp = new Timestamp(Long.parseLong(date) * 1000);
        Date longDate = new Date(timestamp.getTime());
        return new SimpleDateFormat("d/MM/yyyy \u00b7 HH:mm", LocaleConfig.getLocale()).format(longDate);
    }

    /**
     * Counts decimal digits to guess the unit. Eleven or more digits means the value is already in
     * milliseconds; fewer means seconds, which are multiplied by 1000. For example, a 10-digit
     * seconds value becomes 13 digits. Zero and negative values count as one digit and are
     * multiplied.
     */
    public static long toMillis(long time) {
        int length = 1;
        long timeT = time;
        while (timeT > 9) {
            timeT /= 10;
            length++;
        }

        if (length >= 11) {
            return time;
        } else {
            return time * 1000;
        }
    }

    public static String formatHourMinute(String date) {
        Timestamp timestamp = new Timestamp(Long.parseLong(date) * 1000);
        Date longDate = new Date(timestamp.getTime());
        return new SimpleDateFormat("HH:mm", LocaleConfig.getLocale()).format(longDate);
    }
}
