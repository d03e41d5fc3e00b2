/*
 * Forwards an image-loading state to a StateView: Loading reports its drawable as the load start,
 * and Success hands its drawable over as the ready resource. Any other state does nothing.
 */
package app.presenter

import app.render3.Loading
import imagerequest.Success
import imagerequest.SuiUserInfo

class StatePresenter(
    private val view: StateView,
    private val state: SuiUserInfo
) {
    fun dispatchState() {
        when (state) {
            is Loading -> view.onLoadStarted(state.drawable)
            is Success -> view.onResourceReady(state.drawable())
        }
    }

    class DefaultPresenterFactory:PresenterFactory{

        override fun createPresenter(
            view: StateView,
            state: SuiUserInfo,
        ): StatePresenter {
            return StatePresenter(view,state)
        }

        /**
         * Instances hold no state, so any two compare equal and share the class-based hash code.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultPresenterFactory
        }

        // Usamos el tipo o un valor fijo
        override fun hashCode(): Int {
            return DefaultPresenterFactory::class.java.hashCode()
        }
    }
}
