package es.braratra.menu.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu tab shows the edition's served sections; a partner row opens its page, the user row the login. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    private val navigation = """[{"id": 7, "title": "Menú", "key": "menu", "sections": [
          {"group": "main", "items": [{"id": 13, "title": "Motor", "url": "https://news.example/motor"}]},
          {"group": "partners", "items": [{"id": 20, "title": "Tienda", "url": "https://shop.example/"}]}]}]"""

    @Test
    fun theMenuShowsTheServedSectionsAndOpensThem() {
        val store = BaseApplication.instance.sessionStore
        store.put("menu-tab", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_menu-tab" to navigation))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragment()).commitNow()

        val partners = activity.findViewById<RecyclerView>(R.id.menu_partners)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (partners.adapter != null) break
            Thread.sleep(50)
        }
        partners.measure(0, 0); partners.layout(0, 0, 1000, 1000)
        val main = activity.findViewById<RecyclerView>(R.id.menu_main).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        assertEquals("Motor", main.getChildAt(0).findViewById<TextView>(R.id.label).text.toString())
        val shop = partners.getChildAt(0)
        assertEquals("Tienda", shop.findViewById<TextView>(R.id.item_name).text.toString())

        shop.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://shop.example/", page.dataString)
        activity.findViewById<TextView>(R.id.menu_user).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
