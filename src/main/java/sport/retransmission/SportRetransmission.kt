/*
 * A broadcast of a sporting event, modelled as a sealed set of four variants so that a when can
 * cover every case. All variants share a URL, a competition name and a normalized name. The three
 * team variants also carry emblems and names for the local and visitor sides. Only one variant
 * accepts a null sport name.
 */
package sport.retransmission

sealed class SportRetransmission(
    sportName: String?,
    urlRetransmission: String,
    competitionName: String,
    competitionNormalizedName: String
) {
    /**
     * Nullable here so that one subclass can leave the sport name out, while the other three
     * narrow it to a non-null String.
     */
    abstract val sportName: String?
    abstract val urlRetransmission: String
    abstract val competitionName: String
    abstract val competitionNormalizedName: String

    /**
     * The variant with only the shared fields and no team details.
     */
    class SimpleRetransmission(
        override val sportName: String,
        override val urlRetransmission: String,
        override val competitionName: String,
        override val competitionNormalizedName: String
    ) : SportRetransmission(sportName, urlRetransmission, competitionName, competitionNormalizedName)

    class TeamsRetransmission(
        override val sportName: String,
        override val urlRetransmission: String,
        override val competitionName: String,
        override val competitionNormalizedName: String,
        val localEmblem: String,
        val visitorEmblem: String,
        val localName: String,
        val visitorName: String,
    ) : SportRetransmission(sportName, urlRetransmission, competitionName, competitionNormalizedName)

    // The sport name may be missing here.
    class UnnamedSportTeamsRetransmission(
        override val sportName: String?,
        override val urlRetransmission: String,
        override val competitionName: String,
        override val competitionNormalizedName: String,
        val localEmblem: String,
        val visitorEmblem: String,
        val localName: String,
        val visitorName: String,
    ) : SportRetransmission(sportName, urlRetransmission, competitionName, competitionNormalizedName)

    /**
     * Has the same fields as TeamsRetransmission, but as a separate class a when branch can tell
     * the two apart.
     */
    class TeamsRetransmissionAlt(
        override val sportName: String,
        override val urlRetransmission: String,
        override val competitionName: String,
        override val competitionNormalizedName: String,
        val localEmblem: String,
        val visitorEmblem: String,
        val localName: String,
        val visitorName: String,
    ) : SportRetransmission(sportName, urlRetransmission, competitionName, competitionNormalizedName)

}
