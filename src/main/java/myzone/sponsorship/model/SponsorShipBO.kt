/*
 * Holds one sponsor tag, which defaults to an empty TagsBo when none is given.
 */
package myzone.sponsorship.model

data class SponsorShipBO(
    val sponsorTag: TagsBo = TagsBo()

)
