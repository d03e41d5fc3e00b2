/*
 * Routes a click to one of three handlers picked by the action code fixed at construction, with
 * owner, payload and extra stored untyped and cast inside each branch. Action 0 sends a
 * qualification live-tag navigation event, while 2 and any other value pass the objects and the
 * clicked view to static calls.
 */
package app.listeners2

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent
import io.didomi.sdk.f9
import io.didomi.sdk.p9_2
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.rb_2

class ConsentButtonClickListener(
        val owner: Any, val payload: Any, val action: Int, val extra: Any
): View.OnClickListener{
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // Each cast throws ClassCastException when a constructor argument does not match
                // the type this action expects.
                owner as CmsRenderViewModel.MotorCalendarHolder
                payload as CalendarItem.MotorCalendarBodyNextGP
                extra as (NavigationEvent) -> Unit
                extra(NavigationEvent.GoToLiveTag(payload, "MOTOR_QUALIFICATION"))
            }
            2 -> {
                f9.c(owner as AppCompatButton, payload as f9, extra as p9_2.a_2, v)
            }
            else -> {
                rb_2.g0(owner as rb_2, payload as PurposeCategory, extra as Button, v)
            }
        }
    }
}
