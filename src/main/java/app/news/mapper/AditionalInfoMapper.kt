/*
 * Turns a nullable remote info DTO into one of the AdditionalInfo subtypes, picking the subtype
 * from which fields are filled. Non-empty content always wins as manual info. Otherwise the
 * emptiness of text1/text2 and whether selection is present choose chronicle basket, tennis, match
 * or unknown. A null DTO gives null.
 */
package app.news.mapper

import app.sports.model.AdditionalInfo
import app.sports.model.AdditionalInfo.AdditionalInfoChronicleBasket
import app.sports.model.AdditionalInfo.AdditionalInfoManual
import app.sports.model.AdditionalInfo.AdditionalInfoMatch
import app.sports.model.AdditionalInfo.AdditionalInfoTennis
import app.sports.model.AdditionalInfo.AdditionalInfoUnko
import app.sports.model.InfoType
import es.braratra.capi.remote.dto.capi.AditionalInfoDTO

fun AditionalInfoDTO?.toInfoBo(): AdditionalInfo? {
    val dto = this ?: return null
    val manualContent = dto.content
    // Manual content takes priority over every other field, so a DTO with both content and titles
    // maps to manual info only.
    return if (!manualContent.isNullOrEmpty()) {
        AdditionalInfoManual(manualContent).apply {
            type = InfoType.MANUAL_INFO
            content = manualContent
        }
    } else {
        // title3 is defaulted here while the other strings are defaulted per branch; the unknown
        // branch ignores it.
        val title3 = dto.title3 ?: ""
        val title2 = dto.title2
        val title1 = dto.title1
        val liveUrl = dto.liveUrl
        val selection = dto.selection
        val text2 = dto.text2
        val text1 = dto.text1
        // Both texts empty means chronicle info if selection is present, tennis info if not.
        if (text1.isNullOrEmpty() && text2.isNullOrEmpty()) {
            if (selection != null) {
                AdditionalInfoChronicleBasket("").apply {
                    type = InfoType.CHRONICLE_INFO
                    this.liveUrl = liveUrl.orEmpty()
                    this.title1 = title1.orEmpty()
                    this.title2 = title2.orEmpty()
                    this.title3 = title3
                    this.selection = selection.toInt()
                    this.content = null
                }
            } else {
                AdditionalInfoTennis("").apply {
                    type = InfoType.TENNIS_INFO
                    this.content = null
                    this.liveUrl = liveUrl.orEmpty()
                    this.title1 = title1.orEmpty()
                    this.title2 = title2.orEmpty()
                    this.title3 = title3
                }
            }
        } else if (selection != null) {
            // Example: content "", text1 null, text2 "x" and a selection present reach this
            // branch, and the missing text1 becomes "".
            AdditionalInfoMatch("").apply {
                type = InfoType.MATCH_INFO
                this.liveUrl = liveUrl.orEmpty()
                this.title1 = title1.orEmpty()
                this.title2 = title2.orEmpty()
                this.title3 = title3
                this.selection = selection.toInt()
                this.text1 = text1.orEmpty()
                this.text2 = text2.orEmpty()
                this.content = null
            }
        } else {
            // Texts present but no selection: titles, URL and texts are all dropped.
            AdditionalInfoUnko("").apply {
                type = InfoType.UNKNOWN
                this.content = null
            }
        }
    }
}
