/*
 * Maps numeric live-match status codes to localized labels through Context.getString.
 * getLiveStatusText follows a quarter-based scheme with extension periods 10 to 15, while
 * getLiveTimeText follows a half-based scheme with extra time and penalties. The two share codes
 * 2, 7, 8 and 9 for the break, end, canceled and delayed labels. Both unbox the Integer for the
 * switch, so a null status throws NullPointerException.
 */
package app.interop;

import android.content.Context;

import es.braratra.comments.R;

public final class LiveStatusText {

    public static String getLiveStatusText(Integer status , Context ctx) {
        switch (status){
            case 1:
                return ctx.getString(R.string.live_status_first_quarter);
            case 2:
                return ctx.getString(R.string.live_status_break_time);
            case 3:
                return ctx.getString(R.string.live_status_second_quarter);
            case 4:
                return ctx.getString(R.string.live_status_third_quarter);
            case 5:
                return ctx.getString(R.string.live_status_four_quarter);
            case 7:
                return ctx.getString(R.string.live_status_end);
            case 8:
                return ctx.getString(R.string.live_status_canceled);
            case 9:
                return ctx.getString(R.string.live_status_delayed);

            // Codes 0 and 6 show no text in this scheme, whereas getLiveTimeText labels 6 as
            // penalties.
            case 0:
            case 6:
                return "";

            case 10:
                return ctx.getString(R.string.first_extension);
            case 11:
                return ctx.getString(R.string.second_extension);
            case 12:
                return ctx.getString(R.string.third_extension);
            case 13:
                return ctx.getString(R.string.fourth_extension);
            case 14:
                return ctx.getString(R.string.fifth_extension);
            case 15:
                return ctx.getString(R.string.sixth_extension);
            // Any other code, such as 16 or 100, falls back to the extra-time label rather than to
            // an empty string.
            default:
                return  ctx.getString(R.string.live_status_time_extra);
        }
    }

    public static String getLiveTimeText(Integer status , Context ctx) {
        switch (status){
            case 1:
                return ctx.getString(R.string.live_status_first_time);
            case 2:
                return ctx.getString(R.string.live_status_break_time);
            case 3:
                return ctx.getString(R.string.live_status_second_time);
            case 4:
                return ctx.getString(R.string.live_status_first_extra);
            case 5:
                return ctx.getString(R.string.live_status_second_extra);
            case 6:
                return ctx.getString(R.string.live_status_penalties);
            case 7:
                return ctx.getString(R.string.live_status_end);
            case 8:
                return ctx.getString(R.string.live_status_canceled);
            case 9:
                return ctx.getString(R.string.live_status_delayed);
            // Code 100 exists only in this scheme.
            case 100:
                return ctx.getString(R.string.live_status_canceled_end);
            // Unknown codes, including 0 and 10 to 15, show nothing here, unlike the fallback
            // label in getLiveStatusText.
            default:
                return  "";
        }
    }
}
