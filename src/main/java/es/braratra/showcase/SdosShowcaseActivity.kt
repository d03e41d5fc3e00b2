/*
 * Steps through a list of ShowcaseModel from the "EXTRAS_SHOWCASES" extra using currentIndex.
 * showCurrent swaps the container's content for the current model's layout and title and logs a
 * "show" event. The next button advances the index until it passes the end. Every ending goes
 * through finishTour, which writes the preferences and returns RESULT_OK.
 */
package es.braratra.showcase

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import es.eltavia.prisacom.`as`.R
import showcase.ShowcaseModel
import showcase.SkipClickListener
import timber.log.Timber

/**
 * The feature tour that ShowcaseLauncher starts (request 1805): shows each model's layout in turn,
 * with its title; "next" moves on, "skip" ends the tour. A finished tour is not shown again: each
 * model's preference key is set to false.
 */
class SdosShowcaseActivity : AppCompatActivity() {

    lateinit var showcaseModelList: ArrayList<ShowcaseModel>

    /**
     * Index of the model on screen; it only grows, and reaching the list's size ends the tour.
     */
    var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showcase)
        @Suppress("DEPRECATION")
        showcaseModelList = intent.getParcelableArrayListExtra("EXTRAS_SHOWCASES") ?: ArrayList()
        findViewById<TextView>(R.id.showcase_next)!!.setOnClickListener {
            // With three models, taps move the index to 1 and then 2; the third tap reaches 3 and
            // closes the tour instead of showing a page.
            currentIndex++
            if (currentIndex < showcaseModelList.size) showCurrent() else closeShowcase()
        }
        findViewById<TextView>(R.id.showcase_skip)!!.setOnClickListener(SkipClickListener(this, false))
        if (showcaseModelList.isEmpty()) closeShowcase() else showCurrent()
    }

    fun showCurrent() {
        val model = showcaseModelList[currentIndex]
        val container = findViewById<FrameLayout>(R.id.showcase_container)!!
        container.removeAllViews()
        // A model whose layout is 0 leaves the container empty but still sets the title.
        if (model.layoutRes != 0) LayoutInflater.from(this).inflate(model.layoutRes, container, true)
        findViewById<TextView>(R.id.showcase_title)!!.text = model.title
        trackShowcaseAction("show", "nordetor.impresioncampana", model.section, model.subsection, model.navigation,
            model.lastPage, model.interestAll, model.interestsShowed, currentIndex)
    }

    fun logEvent(action: String, event: String, section: String, subsection: String, navigation: String,
                 lastPage: String, interestAll: String, interestsShowed: String, index: Int) {
        trackShowcaseAction(action, event, section, subsection, navigation, lastPage, interestAll, interestsShowed, index)
    }

    fun trackShowcaseAction(action: String, event: String, section: String, subsection: String, navigation: String,
                            lastPage: String, interestAll: String, interestsShowed: String, index: Int) {
        // Tracking here goes only to the debug log.
        Timber.d("showcase $action $event $section>$subsection $navigation $lastPage $interestAll $interestsShowed #$index")
    }

    fun closeShowcase() = finishTour()

    fun finishTour() {
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // All keys go into one editor, and apply saves them asynchronously.
        showcaseModelList.forEach { editor.putBoolean(it.key, false) }
        editor.apply()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
