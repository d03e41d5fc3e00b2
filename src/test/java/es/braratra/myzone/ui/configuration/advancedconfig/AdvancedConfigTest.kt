package es.braratra.myzone.ui.configuration.advancedconfig

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import app.model5.Importance
import app.setup.BaseApplication
import com.urbanairship.UAirship
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.configuration.modify_config.MyZoneModifyConfigFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.GraphicsMode
import es.braratra.myzone.ui.configuration.advancedoptions.MyZoneAdvancedOptionsFragment
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The advanced config sheet of an interest shows the options of the user's served interest (its chosen level as drawn) and saves them. */
@RunWith(RobolectricTestRunner::class)
class AdvancedConfigTest : ServedMyZoneTest() {

    /**
     * The argument keys have to be the ones the fragment reads. Here the interest is a removable
     * team shown as RC.
     */
    private fun open(key: String): MyZoneAdvancedConfigFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyZoneAdvancedConfigFragment().apply {
            arguments = bundleOf("itemKey" to key, "itemType" to "team", "itemName" to "Real Club", "itemAlias" to "RC", "isRemovable" to true)
        }
        fragment.show(activity.supportFragmentManager, "advanced")
        // Polls up to 200 times with 20 ms sleeps, about four seconds, until the sheet is added
        // and its state has left Loading. It returns either way, so the error test can still read
        // the state.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.isAdded && fragment.viewModel.state.value !is ViewState.Loading) break
            Thread.sleep(20)
        }
        return fragment
    }

    /**
     * An overload of the base class's serveInterests that serves exactly one interest, team-3,
     * whose news alert is stored as High.
     */
    private fun serveInterests() {
        FeatureFlags.config.setValues(mapOf("editions" to editions))
        BaseApplication.instance.sessionStore.put("es", "selected_edition_id")
        serve("api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas",
            """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
            "services":[{"name":"notifications","active":true,"data":[{"key":"team-3","name":"Real Club","value":"real-club","topics":["APP"],
              "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["3"]},{"name":"news","importance":"High"}]}]}]}]}""")
        // The interest's news tags; no match events, so the sheet shows no match alerts.
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-3","name":"Real Club","alias":"RC",
            "normalizedName":"real-club","rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":"https://img.example/3.png",
            "alerts":[{"name":"news","priorities":[{"priority":"low","tags":["N01-team-3","N10-team-3"]}]}]}]}""")
        // Makes the repository read the served preferences before the sheet asks for them.
        runBlocking { BaseApplication.instance.myZoneRepository.getInterests() }
    }

    @Test
    fun theSheetShowsTheServedInterestsOptions() {
        serveInterests()
        val fragment = open("team-3")
        val list = fragment.binding.rvContent
        // The list is laid out 1080 wide and at most 4000 tall so its rows exist as children whose
        // texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        assertEquals("RC", fragment.binding.tvItemName.text.toString())
        // The news rows with the served importance selected and, as the interest is removable, its removal.
        assertTrue(shown.toString(), shown.containsAll(listOf("Show its news", "Alerts about RC", "All", "Remove from my zone")))
        // Counts the adapter's items rather than the laid-out children, so rows off screen still
        // count.
        assertEquals(5, list.adapter!!.itemCount)

        // Choosing "None" changes the importance the save will send.
        list.findViewById<View>(R.id.btn_none).performClick()
        assertEquals(Importance.NO_NOTIFY, fragment.viewModel.interestService.alerts.second.importance)
        // Until it is saved, the user's stored settings keep theirs.
        val stored = runBlocking { BaseApplication.instance.myZoneRepository.getInterestServiceByKey("team-3") }
        // The repository still holds the served High, because the selection lives only in the view
        // model until the save.
        assertNotEquals(Importance.NO_NOTIFY, stored!!.alerts.second.importance)

        // Saved: the service stores it, the interest's news tags leave the push channel and the sheet closes.
        val channel = UAirship.shared().channel
        // Sets known tags before the save: the two news tags come from the served catalogue for
        // team-3, and "other" must survive.
        channel.setTags(setOf("N01-team-3", "N10-team-3", "other"))
        val posted = File(data, "$preferences.posted")
        fragment.binding.btnSave.performClick()
        // Waits until both the post has been recorded and the sheet has been dismissed.
        idleUntil { posted.exists() && !fragment.isAdded }
        assertTrue(posted.readLines().last(), posted.readLines().last().contains(""""importance":"None""""))
        // Only the interest's own news tags are removed.
        assertEquals(setOf("other"), channel.tags)
        assertFalse(fragment.isAdded)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomesInterestOptionsShowTheChosenLevelOnItsColour() {
        // The served config features team-5, which the catalogue shows as OCF.
        serveTeams()
        val (main) = launchMain()
        configuredHome(main, "OCF").requireView().findViewById<View>(R.id.my_zone_button_advanced_options).performClick()
        // Waits until the modify list shows exactly one row, the single interest just configured.
        idleUntil { main.showing<MyZoneModifyConfigFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.modify_list)?.childCount == 1 }
        val modify = main.showing<MyZoneModifyConfigFragment>()!!
        modify.requireView().findViewById<View>(R.id.modify_advanced_options).performClick()
        // The lookup is a lambda so each call searches again, because the sheet is added
        // asynchronously under this tag in the modify screen's child fragment manager.
        val sheet = { modify.childFragmentManager.findFragmentByTag("advanced_config") as MyZoneAdvancedConfigFragment? }
        idleUntil { sheet()?.viewModel?.state?.value is ViewState.Render }
        val list = sheet()!!.binding.rvContent
        shown(list)

        // As drawn: the chosen level (Important) on the selected colour, the others on the unselected one.
        val picture = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(picture))
        val colours = listOf(R.id.btn_all, R.id.btn_importants, R.id.btn_none).map { id ->
            val at = Rect().also { list.offsetDescendantRectToMyCoords(list.findViewById<View>(id).apply { getDrawingRect(it) }, it) }
            picture.getPixel(at.centerX(), at.centerY())
        }
        // The hex literals exceed Int's range and are therefore Long, so toInt() is needed to
        // compare them with getPixel's ARGB ints.
        assertEquals(listOf(0xFFEEEEEE.toInt(), 0xFF1565C0.toInt(), 0xFFEEEEEE.toInt()), colours)
        // A level not chosen reads on its colour.
        assertTrue(ColorUtils.calculateContrast(list.findViewById<android.widget.TextView>(R.id.btn_all).currentTextColor, colours[0]) >= 4.5)
        // So does the label of a match alert not chosen (Goals), shown disabled, on the sheet.
        assertTrue(ColorUtils.calculateContrast(list.findViewById<android.widget.TextView>(R.id.check_label).currentTextColor,
            (sheet()!!.requireView().background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
    }

    @Test
    fun anInterestTheUserDoesNotHoldShowsNoOptions() {
        serveInterests()
        // team-9 is not among the served interests, so loading ends in a ServiceError.
        val fragment = open("team-9")
        assertTrue(fragment.viewModel.state.value is ViewState.ErrorState.ServiceError)
        // In the error state the list is left with an empty adapter.
        assertEquals(0, fragment.binding.rvContent.adapter!!.itemCount)
    }

    @Test
    fun anInterestAddedFromTheSearchShowsItsOptionsAndSaveStoresThem() {
        serveTeams()
        val (main, _) = launchMain()
        // The query "united" matches the catalogue's Far United, which is shown as FU.
        addSearched(main, signInToPreferences(main), "united", "FU")
        idleUntil { main.showing<MyZoneAdvancedOptionsFragment>()?.isResumed == true }
        main.showing<MyZoneAdvancedOptionsFragment>()!!.requireView().findViewById<View>(R.id.btn_options).performClick()
        // Waits for the sheet to be resumed and rendered, because the options button opens it
        // asynchronously.
        idleUntil { main.showing<MyZoneAdvancedConfigFragment>()?.let { it.isResumed && it.viewModel.state.value is ViewState.Render } == true }
        val fragment = main.showing<MyZoneAdvancedConfigFragment>()!!
        val list = fragment.binding.rvContent
        // shown idles and lays the list out again each time it is called, and here it is called
        // twice.
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("Show its news", "Alerts about FU", "All")))

        list.findViewById<View>(R.id.btn_none).performClick()
        val posted = File(data, "$preferences.posted")
        fragment.binding.btnSave.performClick()
        // The posted file is read only after the dismissal, which follows the save.
        idleUntil { !fragment.isAdded }
        // The service stores the added team's notifications entry with the chosen importance.
        assertFalse(fragment.isAdded)
        val saved = posted.readLines().last()
        // The body must carry the added team's key together with the chosen importance.
        assertTrue(saved, saved.contains(""""key":"team-9"""") && saved.contains(""""importance":"None""""))
    }

    @Test
    fun aMatchAlertTickedAndSavedJoinsThePushChannel() {
        serveTeams()
        val (main, _) = launchMain()
        addSearched(main, signInToPreferences(main), "united", "FU")
        idleUntil { main.showing<MyZoneAdvancedOptionsFragment>()?.isResumed == true }
        main.showing<MyZoneAdvancedOptionsFragment>()!!.requireView().findViewById<View>(R.id.btn_options).performClick()
        idleUntil { main.showing<MyZoneAdvancedConfigFragment>()?.let { it.isResumed && it.viewModel.state.value is ViewState.Render } == true }
        val fragment = main.showing<MyZoneAdvancedConfigFragment>()!!
        val list = fragment.binding.rvContent
        shown(list)

        // The user ticks the team's goal alerts and saves: the goal tag is on the push channel.
        list.findViewById<View>(R.id.check_container).performClick()
        val channel = UAirship.shared().channel
        // Resetting the tags to "other" means the goal tag can only come from this save.
        channel.setTags(setOf("other"))
        fragment.binding.btnSave.performClick()
        idleUntil { !fragment.isAdded }
        // team-9's served GOAL event has the tag team-9-goal.
        assertTrue(channel.tags.toString(), channel.tags.contains("team-9-goal"))
    }
}
