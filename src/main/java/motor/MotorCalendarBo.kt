/*
 * Immutable record for one motor calendar event, combining location, TV and test entries, results
 * and live links. location, imgCircuit, onLiveLink, onLiveData and mSportName may be null, and the
 * race, circuit and qualification link flags default to false.
 */
package motor

data class MotorCalendarBO(
    val state: String,
    val timeStamp: String,
    val name: String,
    val location: LocationMotorBO?,
    val tvs: List<MotorTvItem>,
    val tests: List<MotorTestsItem>,
    val result: List<ResultMotorBO>,
    val imgCircuit: String?,
    val onLiveLink: String?,
    val onLiveData: String?,
    val mSportName: String?,
    val mSportFormalizedName: String,
    val mCompetitionName: String,
    val mCompetitionFormalizedName: String,
    val mSeasonName: String,
    val mSeasonFormalizedName: String,
    val mRaceLink: Boolean = false,
    val mCircuitLink: Boolean = false,
    val mQualificationLink: Boolean = false,
    val type: MotorBand
)
