/*
 * Defines a closed set of mutable info variants, AdditionalInfoMatch,
 * AdditionalInfoChronicleBasket, AdditionalInfoTennis, AdditionalInfoManual and
 * AdditionalInfoUnko, each overriding the parent's nullable content as a var and adding its own
 * nullable InfoType. Every variant writes its own equals, hashCode and toString over its declared
 * properties only. The contentType constructor argument is passed to the parent and plays no part
 * in any of them. Equality is per variant: an object of one subclass never equals an object of
 * another, even when type and content match.
 */
package app.sports.model

sealed class AdditionalInfo(contentType: String) {

    /**
     * Each variant overrides this as a var, so content can be set or replaced after construction
     * and may be null in every variant.
     */
    abstract val content: String?

    class AdditionalInfoMatch(contentType: String): AdditionalInfo(contentType) {
        // Every property here is a var with a null or zero default, so an instance starts empty
        // and is filled field by field; changing a field after the object is stored in a HashSet
        // or used as a HashMap key changes its hash, so it should not be mutated while stored
        // there.
        var type: InfoType? = null
        var liveUrl: String? = null
        var title1: String? = null
        var title2: String? = null
        var title3: String? = null
        // selection is an Int with default 0 and is added to the hash as is, not through
        // hashCode().
        var selection = 0
        var text1: String? = null
        var text2: String? = null
        override var content: String? = null
        // Checks all nine declared properties in turn and returns false at the first mismatch;
        // contentType is not among them, so objects built with different contentType strings but
        // equal properties are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalInfoMatch) return false

            if (type != other.type) return false
            if (liveUrl != other.liveUrl) return false
            if (title1 != other.title1) return false
            if (title2 != other.title2) return false
            if (title3 != other.title3) return false
            if (selection != other.selection) return false
            if (text1 != other.text1) return false
            if (text2 != other.text2) return false
            if (content != other.content) return false

            return true
        }

        // equals accepts nulls, and so does this: a null field hashes to 0.
        // Any of these fields may be null here.
        override fun hashCode(): Int {
            // Folds the properties in the same order as equals with multiplier 31, wrapping on Int
            // overflow; with every property null and selection 2, result is 2 after selection,
            // then 62, 1922 and 59582 after text1, text2 and content.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (liveUrl?.hashCode() ?: 0)
            result = 31 * result + (title1?.hashCode() ?: 0)
            result = 31 * result + (title2?.hashCode() ?: 0)
            result = 31 * result + (title3?.hashCode() ?: 0)
            result = 31 * result + selection
            result = 31 * result + (text1?.hashCode() ?: 0)
            result = 31 * result + (text2?.hashCode() ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        // Prints all nine properties in declaration order; string templates render a null property
        // as the text null.
        override fun toString(): String {
            return "AdditionalInfoMatch(type=$type, liveUrl=$liveUrl, title1=$title1, title2=$title2, title3=$title3, selection=$selection, text1=$text1, text2=$text2, content=$content)"
        }
    }

    /**
     * Has the same properties as AdditionalInfoMatch except text1 and text2, and its equality and
     * hash cover the seven that remain.
     */
    class AdditionalInfoChronicleBasket(contentType: String): AdditionalInfo(contentType) {
        var type: InfoType? = null
        var liveUrl: String? = null
        var title1: String? = null
        var title2: String? = null
        var title3: String? = null
        var selection = 0
        override var content: String? = null
        /**
         * A match object with the same seven values and null texts still compares unequal, because
         * the type check below rejects it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalInfoChronicleBasket) return false

            if (type != other.type) return false
            if (liveUrl != other.liveUrl) return false
            if (title1 != other.title1) return false
            if (title2 != other.title2) return false
            if (title3 != other.title3) return false
            if (selection != other.selection) return false
            if (content != other.content) return false

            return true
        }

        /**
         * A null field hashes to 0. Every field is
         * safe here.
         */
        override fun hashCode(): Int {
            // With only selection set to 1, result is 1 after selection and 31 after content.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (liveUrl?.hashCode() ?: 0)
            result = 31 * result + (title1?.hashCode() ?: 0)
            result = 31 * result + (title2?.hashCode() ?: 0)
            result = 31 * result + (title3?.hashCode() ?: 0)
            result = 31 * result + selection
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdditionalInfoChronicleBasket(type=$type, liveUrl=$liveUrl, title1=$title1, title2=$title2, title3=$title3, selection=$selection, content=$content)"
        }

    }

    /**
     * Has no selection or text properties; content is declared second, and equals, hashCode and
     * toString follow that order.
     */
    class AdditionalInfoTennis(contentType: String): AdditionalInfo(contentType) {
        var type: InfoType? = null
        override var content: String? = null
        var liveUrl: String? = null
        var title1: String? = null
        var title2: String? = null
        var title3: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalInfoTennis) return false

            if (type != other.type) return false
            if (content != other.content) return false
            if (liveUrl != other.liveUrl) return false
            if (title1 != other.title1) return false
            if (title2 != other.title2) return false
            if (title3 != other.title3) return false

            return true
        }

        /**
         * A null field hashes to 0. content may be null.
         */
        override fun hashCode(): Int {
            // Because content is folded in second, reordering these steps changes hash values but
            // not equality; with only content "a" set, result goes 97, 3007, 93217, 2889727,
            // 89581537.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (liveUrl?.hashCode() ?: 0)
            result = 31 * result + (title1?.hashCode() ?: 0)
            result = 31 * result + (title2?.hashCode() ?: 0)
            result = 31 * result + (title3?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdditionalInfoTennis(type=$type, content=$content, liveUrl=$liveUrl, title1=$title1, title2=$title2, title3=$title3)"
        }
    }

    /**
     * Holds only type and content, the same shape as AdditionalInfoUnko, yet objects of the two
     * classes never compare equal.
     */
    class AdditionalInfoManual(contentType: String): AdditionalInfo(contentType) {
        var type: InfoType? = null
        override var content: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalInfoManual) return false

            if (type != other.type) return false
            if (content != other.content) return false

            return true
        }

        /**
         * A null type hashes to 0. content may be null.
         */
        override fun hashCode(): Int {
            // A manual object with type null and content "a" hashes to 97, the same as an
            // AdditionalInfoUnko with those values, although equals between them returns false.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdditionalInfoManual(type=$type, content=$content)"
        }
    }

    class AdditionalInfoUnko(contentType: String): AdditionalInfo(contentType) {
        var type: InfoType? = null
        override var content: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalInfoUnko) return false

            if (type != other.type) return false
            if (content != other.content) return false

            return true
        }

        /**
         * A null type hashes to 0. content may be null.
         */
        override fun hashCode(): Int {
            // Uses the same two-step fold as AdditionalInfoManual, so equal values give equal
            // hashes across the two classes.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        /**
         * Output names the class and both properties, with a null property rendered as null.
         */
        override fun toString(): String {
            return "AdditionalInfoUnko(type=$type, content=$content)"
        }
    }
}
