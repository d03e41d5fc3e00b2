/*
 * Models the kinds of element a news body can contain as a sealed hierarchy, so a when over
 * NewsElement can list every direct variant without an else branch. Most variants are plain
 * holders with identity equality; BasketChronicle, ManualChronicle, CreditSummary and the two
 * TabElement kinds define value equality with matching hashes. Several use mutable var fields that
 * callers fill after construction. CreditSummaryList groups CreditSummary values that are
 * themselves elements.
 */
package app.sports.model

sealed class NewsElement {
    class Placeholder : NewsElement() {
        companion object {
            /**
             * A single shared instance; Placeholder keeps identity equality, so a fresh
             * Placeholder() is not equal to EMPTY and checks against it must use the same object.
             */
            val EMPTY = NewsElement.Placeholder()
        }
    }

    class PhotoElement(val element: AudioBO) : NewsElement()

    class BasketChronicle(
        val localTeam: TeamBo?,
        val visitingTeam: TeamBo?,
        val pathIncludeRatings: String,
        val additionalInformation: AdditionalInfo?,
    ) : NewsElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other fails here because its class is null.
            if (other?.javaClass != javaClass) return false
            other as BasketChronicle
            if (localTeam != other.localTeam) return false
            if (visitingTeam != other.visitingTeam) return false
            if (pathIncludeRatings != other.pathIncludeRatings) return false
            if (additionalInformation != other.additionalInformation) return false
            return true
        }

        override fun hashCode(): Int {
            // Null teams and a null additional info count as 0; pathIncludeRatings is non-null and
            // hashed directly.
            var result = localTeam?.hashCode() ?: 0
            result = 31 * result + (visitingTeam?.hashCode() ?: 0)
            result = 31 * result + pathIncludeRatings.hashCode()
            result = 31 * result + (additionalInformation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BasketChronicle(localTeam=$localTeam, visitingTeam=$visitingTeam, pathIncludeRatings='$pathIncludeRatings', " +
                    "additionalInformation=$additionalInformation)"
        }

    }

    class IdentifiedElement(
        val id: String,
        val subtitle: String?,
        val link: String?,
    ) : NewsElement() {
        /**
         * Fixed at 1 for each instance; it is not a constructor parameter and cannot be changed.
         */
        val level: Int = 1
    }

    class ListElement(
        val name: String?,
        val items: List<ElementItem>,
    ) : NewsElement()

    class TextElement(val text: String?) : NewsElement()

    class ElementList(val items: List<PhotoBO>, val highlighted: Boolean) : NewsElement()

    /**
     * Has no fields and identity equality, so two instances never compare equal.
     */
    class EmptyElement : NewsElement()

    class TextOnlyElement(val text: String) : NewsElement()

    /**
     * Fields start null and are set after construction; without an equals override, two instances
     * with the same values are still unequal.
     */
    class SimpleElement : NewsElement() {
        var value: String? = null
        var aditionalInformation: AdditionalInfo? = null
    }

    /**
     * Low and high values are independent nullable doubles with no order enforced between them.
     */
    class RatingElement(
        val valueLow: Double?,
        val label: String?,
        val unit: String?,
        val valueHigh: Double?,
    ) : NewsElement()

    class TeamElement(
        val title: String?,
        val subtitle: String?,
        val source: TennisStatus?,
        val media: PhotoBO?,
    ) : NewsElement()

    class ElementWrapper(val element: PhotoBO) : NewsElement()

    class CountedElement(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val count: Int,
    ) : NewsElement()

    class AudioElement(val content: Video) : NewsElement()

    class PairElement(val name: String?, val value: String?) : NewsElement()

    class WrappedElement(val element: PhotoBO) : NewsElement()

    /**
     * Abstract but not sealed, so code outside this file can add more tab kinds and a when over
     * TabElement needs an else branch.
     */
    abstract class TabElement : NewsElement() {
        /**
         * Every field is a mutable var with a default, so instances are built empty and filled by
         * assignment.
         */
        class TabTeam : TabElement() {
            var text: String? = null
            var createDate: Long = 0L
            var uri: String? = null
            var type: ElementKind? = null
            var name: String? = null
            var code: String? = null
            var nameCompetition: String? = null

            /**
             * Uses is, and TabTeam is final, so only another TabTeam with all seven fields equal
             * matches; a TabPlayer with the same shared fields never does.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TabTeam) return false
                if (text != other.text) return false
                if (createDate != other.createDate) return false
                if (uri != other.uri) return false
                if (type != other.type) return false
                if (name != other.name) return false
                if (code != other.code) return false
                if (nameCompetition != other.nameCompetition) return false
                return true
            }

            override fun hashCode(): Int {
                // A null field counts as 0 in the hash, which matches equals treating two nulls
                // as equal.
                var result = text?.hashCode() ?: 0
                // createDate is a Long hashed by its value, so the default 0L contributes 0.
                result = 31 * result + createDate.hashCode()
                result = 31 * result + (uri?.hashCode() ?: 0)
                result = 31 * result + (type?.hashCode() ?: 0)
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (code?.hashCode() ?: 0)
                result = 31 * result + (nameCompetition?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "TabTeam(text=$text, createDate=$createDate, uri=$uri, type=$type, name=$name, code=$code, nameCompetition=$nameCompetition)"
            }

        }

        /**
         * Mirrors TabTeam field for field except that dorsal replaces nameCompetition.
         */
        class TabPlayer : TabElement() {
            var text: String? = null
            var createDate: Long = 0L
            var uri: String? = null
            var type: ElementKind? = null
            var name: String? = null
            var code: String? = null
            var dorsal: String? = null

            /**
             * Equality and hash read mutable fields, so fields must be set before the object is
             * used as a hash set element or map key; a later change moves its hash.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TabPlayer) return false

                if (text != other.text) return false
                if (createDate != other.createDate) return false
                if (uri != other.uri) return false
                if (type != other.type) return false
                if (name != other.name) return false
                if (code != other.code) return false
                if (dorsal != other.dorsal) return false

                return true
            }

            override fun hashCode(): Int {
                // A null field counts as 0 in the hash, which matches equals treating two nulls
                // as equal.
                var result = text?.hashCode() ?: 0
                result = 31 * result + createDate.hashCode()
                result = 31 * result + (uri?.hashCode() ?: 0)
                result = 31 * result + (type?.hashCode() ?: 0)
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (code?.hashCode() ?: 0)
                result = 31 * result + (dorsal?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "TabPlayer(text=$text, createDate=$createDate, uri=$uri, type=$type, name=$name, code=$code, dorsal=$dorsal)"
            }

        }
    }

    class ListWithName(val items: List<StringGroupBo>, val title: String?) : NewsElement()
    class ContentElement(val title: String?, val content: String) : NewsElement()

    class ReferenceElement(val name: String?, val payload: PromoBO?) : NewsElement()

    class ContentBlock(val title: String?, val items: List<ElementItem>) : NewsElement()

    /**
     * Wraps an ElementType3, whose kinds have identity equality.
     */
    class ItemElement(val item: ElementType3) : NewsElement()

    class ElementGroup(val items: List<PhotoBO>) : NewsElement()

    /**
     * Unlike BasketChronicle, holds no path string and its fields are mutable, starting null.
     */
    class ManualChronicle : NewsElement() {
        var localTeam: TeamBo? = null
        var visitingTeam: TeamBo? = null
        var additionalInformation: AdditionalInfo? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Same exact-class check as BasketChronicle; two instances with all fields null are
            // equal and hash to 0.
            if (other?.javaClass != javaClass) return false

            other as ManualChronicle

            if (localTeam != other.localTeam) return false
            if (visitingTeam != other.visitingTeam) return false
            if (additionalInformation != other.additionalInformation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = localTeam?.hashCode() ?: 0
            result = 31 * result + (visitingTeam?.hashCode() ?: 0)
            result = 31 * result + (additionalInformation?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Has no equals override, so two lists of equal credit summaries still compare unequal by
     * identity.
     */
    class CreditSummaryList(val credits: List<CreditSummary>) : NewsElement()

    class CreditSummary(
        val title: String?,
        val htmlContent: String?,
    ) : NewsElement() {
        /**
         * Gives empty strings, not nulls, so CreditSummary() does not equal CreditSummary(null,
         * null).
         */
        constructor() : this("", "")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Uses is on a final class, so only another CreditSummary with equal title and
            // htmlContent matches.
            if (other !is CreditSummary) return false
            if (title != other.title) return false
            if (htmlContent != other.htmlContent) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (htmlContent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreditSummaryBO(title=$title, htmlContent=$htmlContent)"
        }

    }

    /**
     * Keeps path nullable, unlike BasketChronicle's non-null pathIncludeRatings, and has identity
     * equality.
     */
    class ChronicleElement(
        val localTeam: TeamBo?,
        val visitingTeam: TeamBo?,
        val path: String?,
        val headline: String?,
        val subtitle: String?,
    ) : NewsElement()

    class VideoElement(val content: Video) : NewsElement()

    /**
     * Holds a non-null panel string; like most variants it has no equals override.
     */
    class PanelElement(val panel: String) : NewsElement()
}
