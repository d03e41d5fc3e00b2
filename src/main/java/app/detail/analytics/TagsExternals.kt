/*
 * Parcelable pair of a nullable name and codIab, listed in DetailAnalyticsState.
 */
package app.detail.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsExternals(
    val name: String?,
    val codIab: String?,
) : Parcelable
