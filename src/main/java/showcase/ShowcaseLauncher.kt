/*
 * Launches a showcase screen: ShowcaseBuilder turns each configure call into a ShowcaseModel
 * holding the anchor view's on-screen rectangle and centre, and show sends the collected models to
 * SdosShowcaseActivity, started for result with a fade. Default shared preferences gate each
 * launch: after a launch, show sets "showcase_already_showing", so the next call only clears the
 * flag and returns. The builder's context must be an AppCompatActivity, because show casts it.
 */
package showcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import es.braratra.showcase.SdosShowcaseActivity
import extensions.isFullyVisible

class ShowcaseLauncher internal constructor(private val builder: ShowcaseBuilder) {

    private val context: Context = builder.context

    fun show() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // While this flag is set the launch is skipped and the flag is cleared
        val showcaseShowing = sharedPreferences.getBoolean("showcase_already_showing", false)

        if (showcaseShowing) {
            sharedPreferences.edit().putBoolean("showcase_already_showing", false).apply()
            return
        }

        // A false value under the preference key disables this showcase
        builder.preferenceKey.let {
            // An absent key reads as true, so a showcase runs until false is stored under its key.
            val showOnce = sharedPreferences.getBoolean(it, true)
            if (!showOnce) {
                sharedPreferences.edit().putBoolean("showcase_already_showing", false).apply()
                return
            }
        }

        //Prepare animation
        val anim: Bundle? = ActivityOptionsCompat.makeCustomAnimation(
            context,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).toBundle()

        //Prepare Intent
        val intent = Intent(context, SdosShowcaseActivity::class.java)
        intent.putParcelableArrayListExtra("EXTRAS_SHOWCASES", builder.models)

        // True only when the caller's systemUiVisibility equals SYSTEM_UI_FLAG_VISIBLE (0), so any
        // set flag, such as fullscreen, gives false.
        intent.putExtra(
            "EXTRAS_SYSTEM_UI_VISIBILITY",
            (context as AppCompatActivity).window.decorView.systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE
        )

        //Lauch showcase
        (context as Activity).startActivityForResult(intent, 1805, anim)
        // The callback fires once the start is requested, not when the showcase finishes.
        builder.callback?.onComplete()

        sharedPreferences.edit().putBoolean("showcase_already_showing", true).apply()
    }

    class ShowcaseBuilder {

        internal lateinit var context: Context
        var anchorView: View? = null
        lateinit var title: String
        lateinit var preferenceKey: String
        lateinit var section: String
        lateinit var navigation: String
        lateinit var subsection: String
        lateinit var descriptiveName: String
        lateinit var lastPage: String
        lateinit var interestAll: String
        lateinit var interestShowed: String
        @LayoutRes
        var layoutRes: Int = 0
        internal val models: ArrayList<ShowcaseModel> = ArrayList()
        internal var callback: ShowcaseCallback? = null

        /**
         * title is assigned here, but section, subsection, navigation, preferenceKey,
         * descriptiveName, lastPage, interestAll and interestShowed must be set beforehand, or
         * addModel throws for an uninitialized lateinit property.
         */
        fun configure(@LayoutRes layoutRes: Int, anchorView: View?, title: String) {
            this.layoutRes = layoutRes
            this.title = title
            this.anchorView = anchorView

            addModel()
        }

        fun addModel() {
            var position = Rect()
            // With no anchor view the rect stays all zeros and both centre coordinates stay null.
            anchorView?.getGlobalVisibleRect(position)

            var positionX: Float? = null
            var positionY: Float? = null
            anchorView?.let {
                // Example: visible left 100 plus half of width 40 gives x = 120.0; the offset uses
                // the full view width, not the visible width.
                positionX = (position.left + (it.width / 2)).toFloat()
                positionY = (position.top + (it.height / 2)).toFloat()
            }

            // Inset a partly hidden anchor by 5dp on each side
            if (!position.isFullyVisible) {
                val metrics = Resources.getSystem().displayMetrics
                // 5dp in pixels from the system metrics, e.g. 10px at density 2.0; toInt then
                // truncates any fraction.
                val deltaScrollView = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics)
                position = Rect(
                        (position.left + deltaScrollView).toInt(),
                        position.top,
                        (position.right - deltaScrollView).toInt(),
                        position.bottom
                )
            }

            models.add(ShowcaseModel(title, section, subsection, navigation, layoutRes, preferenceKey, positionX, positionY, position, descriptiveName, lastPage, interestShowed, interestAll))
        }
    }
}
