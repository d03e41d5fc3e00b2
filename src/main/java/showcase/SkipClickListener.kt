/*
 * On click, logs an event for the model at the activity's current index, named "cancel" when built
 * in cancel mode and "skip" otherwise, and in either case then ends the tour through finishTour.
 */
package showcase

import android.view.View
import es.braratra.showcase.SdosShowcaseActivity

class SkipClickListener(private val activity: SdosShowcaseActivity, private val cancelMode: Boolean): View.OnClickListener {

    override fun onClick(view: View?) {
        // Looked up before the branch because both events carry the same model fields and the same
        // index.
        val model = activity.showcaseModelList.get(activity.currentIndex)
        if (cancelMode) {
            activity.logEvent("cancel",
                "nordetor.clickboton",
                model.section,
                model.subsection,
                model.navigation,
                model.lastPage,
                model.interestAll,
                model.interestsShowed,
                activity.currentIndex)
        } else {
            activity.logEvent("skip",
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
