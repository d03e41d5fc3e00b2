/*
 * Records a conditions-of-use event through the register tracker with the given type, and labels
 * the attached view from the session's label without keeping the view.
 */
package app.login.callbacks

import android.content.Context
import app.analytics3.RegisterTracker
import app.login.contract.ConditionsContract
import app.model2.MatchInfo
import util.flag.Toggle

class ConditionsPresenter(
    private val useCase: RegisterTracker,
    private val session: MatchInfo,
    private val type: String
) : Toggle(), ConditionsContract {

    override fun showConditions(context: Context) {
        useCase.tracker.track(useCase.buildRegisterParams("condiciones uso", type), false, context)
    }

    override fun attachView(view: ConditionsContract.View) {
        view.setLabel(session.label)
    }

}
