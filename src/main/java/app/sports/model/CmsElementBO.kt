/*
 * Defines a closed set of content-block types, so a `when` over CmsElementBO can cover every case
 * without an else branch. UnknownBO is one shared instance and EmptyBO carries no data. Four
 * subclasses hand-write equals, hashCode and toString over their fields, which makes them compare
 * by value. EmptyBO and ElementListBO keep the default identity equality.
 */
package app.sports.model

sealed class CmsElementBO {

    object UnknownBO : CmsElementBO()

    /**
     * This is a class rather than an object and does not override equals, so two separate EmptyBO
     * instances are never equal; test for it with `is`, not `==`.
     */
    class EmptyBO : CmsElementBO()

    class SectionTitleBO(
        val name: String
    ) : CmsElementBO() {
        /**
         * Only name takes part in equality, so two titles with the same text are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing the exact runtime class instead of using `is` keeps equals symmetric,
            // because only an instance of the very same class can match; a null other also fails
            // here.
            if (javaClass != other?.javaClass) return false

            // The cast cannot fail, because the class check above has already proven the type.
            other as SectionTitleBO

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return "SectionTitleBO(name='$name')"
        }
    }

    class CoverCarouselVideoBO(
        val url: String,
        val max: Int,
    ) : CmsElementBO() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CoverCarouselVideoBO

            if (url != other.url) return false
            if (max != other.max) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is combined by hand: for a url hashing to 10 and max 3 it is 10 * 31 + 3 =
            // 313. Equal url and max always give the same hash, and Int overflow simply wraps.
            return url.hashCode() * 31 + max
        }

        override fun toString(): String {
            return "CoverCarouselVideoBO(url='$url', max=$max)"
        }
    }

    /**
     * There is no equals override, so two lists holding the same photos and label still compare
     * unequal unless they are the same instance.
     */
    class ElementListBO(
        val elements: List<PhotoBO>,
        val label: String,
    ) : CmsElementBO()

    /**
     * This nested sealed level lets callers match every cover news item as one group before
     * narrowing to a concrete kind.
     */
    sealed class CoverNewBO : CmsElementBO() {

        class CoverAssetElementBO(
            val type: String,
            val isPremium: Boolean,
            val isFirstNew: Boolean,
            val additionalPropertiesBO: CoverAdditionalProperties?,
            val newUri: String,
            val isInternalContent: Boolean,
            val author: List<AuthorBo>,
            val headLinesBo: HeadLinesBo,
            val coverManualElementType: String,
            val elements: List<CoverContentElement>,
            val commentsDisplay: Boolean,
            val commentsAllow: Boolean,
            val commentsType: String,
            val commentsExternalId: String,
            val moderation: Boolean,
            @ShowFormatDef val showFormat: Int,
            val authorPhoto: String?,
            val externalRelation: List<ExternalRelation>,
        ) : CoverNewBO() {
            /**
             * All 18 constructor properties take part here and in hashCode and toString. A
             * property added to the constructor must go into all three, or equal objects could
             * hash differently.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as CoverAssetElementBO

                if (type != other.type) return false
                if (isPremium != other.isPremium) return false
                if (isFirstNew != other.isFirstNew) return false
                if (additionalPropertiesBO != other.additionalPropertiesBO) return false
                if (newUri != other.newUri) return false
                if (isInternalContent != other.isInternalContent) return false
                if (author != other.author) return false
                if (headLinesBo != other.headLinesBo) return false
                if (coverManualElementType != other.coverManualElementType) return false
                if (elements != other.elements) return false
                if (commentsDisplay != other.commentsDisplay) return false
                if (commentsAllow != other.commentsAllow) return false
                if (commentsType != other.commentsType) return false
                if (commentsExternalId != other.commentsExternalId) return false
                if (moderation != other.moderation) return false
                if (showFormat != other.showFormat) return false
                if (authorPhoto != other.authorPhoto) return false
                // The last property's comparison is returned directly instead of through another
                // early-return check.
                return externalRelation == other.externalRelation
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + isPremium.hashCode()
                result = 31 * result + isFirstNew.hashCode()
                // A null additionalPropertiesBO contributes 0 to the hash.
                result = 31 * result + (additionalPropertiesBO?.hashCode() ?: 0)
                result = 31 * result + newUri.hashCode()
                result = 31 * result + isInternalContent.hashCode()
                result = 31 * result + author.hashCode()
                result = 31 * result + headLinesBo.hashCode()
                result = 31 * result + coverManualElementType.hashCode()
                result = 31 * result + elements.hashCode()
                result = 31 * result + commentsDisplay.hashCode()
                result = 31 * result + commentsAllow.hashCode()
                result = 31 * result + commentsType.hashCode()
                result = 31 * result + commentsExternalId.hashCode()
                result = 31 * result + moderation.hashCode()
                // showFormat is an Int, so it is added as its own hash value.
                result = 31 * result + showFormat
                // authorPhoto is nullable, and Kotlin's Any?.hashCode() extension yields 0 for
                // null, just like the explicit elvis used for additionalPropertiesBO.
                result = 31 * result + authorPhoto.hashCode()
                result = 31 * result + externalRelation.hashCode()
                return result
            }

            override fun toString(): String {
                // showFormat is printed through showFormatToString instead of as its raw Int.
                return "CoverAssetElementBO(type='$type', isPremium=$isPremium, isFirstNew=$isFirstNew, additionalPropertiesBO=$additionalPropertiesBO, newUri='$newUri', isInternalContent=$isInternalContent, author=$author, headLinesBo=$headLinesBo, coverManualElementType='$coverManualElementType', elements=$elements, commentsDisplay=$commentsDisplay, commentsAllow=$commentsAllow, commentsType='$commentsType', commentsExternalId='$commentsExternalId', moderation=$moderation, showFormat=${showFormat.showFormatToString()}, authorPhoto=$authorPhoto, externalRelation=$externalRelation)"
            }
        }
    }

    class CoverRobaBO(
        val itemPosition: Int
    ) : CmsElementBO() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CoverRobaBO

            return itemPosition == other.itemPosition
        }

        override fun hashCode(): Int {
            // The position itself serves as the hash (position 4 hashes to 4), which stays
            // consistent with equals, since that compares only itemPosition.
            return itemPosition
        }

        override fun toString(): String {
            return "CoverRobaBO(itemPosition=$itemPosition)"
        }
    }
}
