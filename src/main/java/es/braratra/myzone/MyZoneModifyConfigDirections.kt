package es.braratra.myzone

import android.os.Bundle
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R

/**
 * From the modify-config screen back to the my-zone home (goToMyZoneHome), telling it whether the
 * configuration was modified.
 */
data class MyZoneModifyConfigDirections(val isModified: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.goToMyZoneHome

    override fun getArguments(): Bundle = Bundle().apply { putBoolean("isModified", isModified) }
}
