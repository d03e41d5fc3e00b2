/*
 * Parcelable analytics fields for a news detail view. Only typeContent, newsTypeNavigation,
 * pageName and isBrandedNew have to be given. The video, provider and tag fields default to an
 * empty string, false or an empty list, but callers may still pass null.
 */
package app.detail.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailAnalyticsState(
    val newsSubsection: String?,
    val newsSection: String?,
    val newsTitle: String?,
    val typeContent: String,
    val newsTypeNavigation: String,
    val newsAuthorName: String?,
    val newsDate: String?,
    val newsAuthorIds: String?,
    val newsTagsId: String?,
    val urlNews: String?,
    val pageName: String,
    val isBrandedNew: Boolean,
    val idDailyMotion: String? = "",
    val privateIdDailyMotion: String? = "",
    val dailyMotionVideoIsPrivate: Boolean? = false,
    val nameProvider: String? = "",
    val tagsExternalsList: List<TagsExternals>? = emptyList(),
) : Parcelable
