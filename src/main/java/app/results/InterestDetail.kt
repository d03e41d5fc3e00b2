/*
 * Models the rows of an interest's advanced configuration. Each subclass passes its own fixed kind
 * number to the base class. The Check and Priority rows have copy helpers that change only their
 * toggled or selected state and leave the original row unchanged.
 */
package app.results

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model5.AlertEventCode
import app.model5.Importance

sealed class InterestDetail(val kind: Int) {
    class IconDetail(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int
    ): InterestDetail(1)

    data class Swipe(
        @StringRes val titleRes: Int,
        val checked: Boolean
    ): InterestDetail(3)

    data class Check(
        @StringRes val titleRes: Int,
        val checked: Boolean,
        val eventCode: AlertEventCode
    ): InterestDetail(2) {
        fun withChecked(checked: Boolean) = copy(checked = checked)
    }

    data class Priority(
        @StringRes val titleRes: Int,
        val name: String,
        val selected: Importance
    ): InterestDetail(4) {
        fun withSelected(selected: Importance) = copy(selected = selected)
    }

    data class Remove(val key: String): InterestDetail(5)
}
