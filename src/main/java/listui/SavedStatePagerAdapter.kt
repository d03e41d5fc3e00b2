/*
 * Saves pager state through the superclass but drops the per-page fragment state array before the
 * Bundle is handed back.
 */
package listui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SavedStatePagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fragmentManager, behavior) {
    final override fun saveState(): Parcelable? {
        // If the superclass returns null or a non-Bundle, null is returned. Otherwise the "states"
        // entry is set to null, so restoreState has no per-page saved states to reapply, while the
        // Bundle's other entries are kept. Because the method is final, subclasses cannot bring
        // the states back.
        return (super.saveState() as? Bundle)?.apply {
            putParcelableArray("states", null)
        }
    }
}
