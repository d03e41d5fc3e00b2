package app.obvotor.di

import es.braratra.obvotor.ui.list.PdfListActivity
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity

/**
 * [ObvoTorComponent2] injects the printed edition activities.
 */
interface ObvoTorComponent2 {

    /**
     * Login subcomponent reference, exposed apart from the direct activity injectors below.
     */
    fun loginSubcomponent(): ComponentRef

    /** [ObvoTorLoginActivity] activity injector*/
    fun injectLogin(theActivity: ObvoTorLoginActivity)

    /** [PdfListActivity] activity injector */
    fun injectPdfList(theActivity: PdfListActivity)
}
