package es.braratra.myzone.ui.configuration.maxreached

import androidx.fragment.app.DialogFragment

/** The dialog telling that no more interests can be added; its button closes it. */
class MyZoneMaxReachedFragment : DialogFragment()
