/*
 * On click, logs a "cancel" event built from the current model's fields and the activity's current
 * index, but only when the listener was created as cancelable; in every case it then ends the tour
 * through the activity's finishTour.
 */
package showcase

import android.view.View
import es.braratra.showcase.SdosShowcaseActivity

class CancelClickListener(private val activity: SdosShowcaseActivity, private val cancelable: Boolean): View.OnClickListener {

    override fun onClick(view: View?) {
        if (cancelable) {
            val model = activity.showcaseModelList.get(activity.currentIndex)
            activity.logEvent("cancel",
                "nordetor.clickboton",
                model.section,
                model.subsection,
                model.navigation,
                model.lastPage,
                model.interestAll,
                model.interestsShowed,
                activity.currentIndex)
        }

        activity.finishTour()
    }



}
