package es.braratra.myzone.ui.home

import androidx.fragment.app.Fragment

/**
 * The my-zone home screen. Its click dispatchers (app.ui.listeners2.ViewClickListener) navigate
 * from it to the interests' modify screen; app.ui.observers2.IsHomeFragmentPredicate tells it apart.
 */
class MyZoneHomeFragment : Fragment()
