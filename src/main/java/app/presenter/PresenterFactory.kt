/*
 * Creates StatePresenter instances; DEFAULT supplies the stateless factory nested in
 * StatePresenter.
 */
package app.presenter

import imagerequest.SuiUserInfo

interface PresenterFactory{

    companion object {
        val DEFAULT: PresenterFactory = StatePresenter.DefaultPresenterFactory()
    }

    fun createPresenter(view: StateView, state: SuiUserInfo):StatePresenter
}
