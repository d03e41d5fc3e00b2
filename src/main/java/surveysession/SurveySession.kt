package surveysession

import app.share.KeyValueStore
import app.survey2.SurveyData

/**
 * The counters of one survey in the session store, each key ending in the survey's id: how many
 * times the survey had the chance to show (a chance is a dialog built for it: "survey_first_time"
 * up to its first offer, "survey_next_time" between later offers), how often it was shown
 * ("total_times_shown"), and whether it was answered or turned down.
 */
class SurveySession(@JvmField val store: KeyValueStore, @JvmField val config: SurveyData?) {

    val firstTimeCount: Int get() = count("survey_first_time")

    val nextTimeCount: Int get() = count("survey_next_time")

    val totalTimesShown: Int get() = count("total_times_shown")

    /** Once true (answered, or turned down), the dialog no longer shows this survey. */
    var isSeen: Boolean
        get() = store.getObject(Boolean::class.javaObjectType, "survey_answered_or_cancelled" + config?.id) == true
        set(value) = store.put(value, "survey_answered_or_cancelled" + config?.id)

    init {
        // Building the dialog is one more chance to show it: before the first offer the first
        // count grows, after it the count between offers does.
        if (config != null) {
            if (firstTimeCount < config.firstOffer) store.put(firstTimeCount + 1, "survey_first_time" + config.id)
            else if (firstTimeCount > config.firstOffer) store.put(nextTimeCount + 1, "survey_next_time" + config.id)
        }
    }

    private fun count(key: String) = store.getObject(Int::class.javaObjectType, key + config?.id) as Int? ?: 0
}
