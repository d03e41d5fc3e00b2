package app.darkmode

import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import app.setup.BaseApplication
import es.braratra.darkmode.ui.activity.DarkModeActivity
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The appearance setting stores the chosen mode; leaving it reopens the cover as the only screen,
 * so the new mode applies.
 */
@RunWith(RobolectricTestRunner::class)
class GoToCoverActionTest {

    @Test
    fun choosingDarkStoresItAndLeavingReopensTheMainScreen() {
        val activity = Robolectric.buildActivity(DarkModeActivity::class.java).setup().get()

        activity.findViewById<RadioButton>(R.id.rb_dark_mode).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, BaseApplication.instance.sessionStore.getInt("DARK_MODE_ENABLED"))

        GoToCoverAction(activity.viewModel).goToCover()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
