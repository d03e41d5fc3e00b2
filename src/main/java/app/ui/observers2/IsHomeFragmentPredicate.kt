/*
 * Tests whether a fragment is a MyZoneHomeFragment or a subclass of it, as a (Fragment) -> Boolean
 * function.
 */
package app.ui.observers2

import androidx.fragment.app.Fragment
import es.braratra.myzone.ui.home.MyZoneHomeFragment

object IsHomeFragmentPredicate : (Fragment) -> Boolean {
   override fun invoke(it: Fragment): Boolean {
      return it is MyZoneHomeFragment
   }
}
