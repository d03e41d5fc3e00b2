/*
 * Holds a global and an optional migration ReportLevel, and builds equality, hashing and text from
 * the same three fields.
 */
package app.nullability

import names.FqName

class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Always empty here, since it starts as emptyMap and no constructor parameter sets it.
     */
    val userDefinedLevels: Map<FqName, ReportLevel> = emptyMap()

    /**
     * Built by Jsr305SettingsSummary on first access, then reused.
     */
    private val asList by lazy(Jsr305SettingsSummary(this))

    /**
     * False whenever migrationLevel is null, even if globalLevel is IGNORE.
     */
    val allIgnored: Boolean = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Jsr305Settings -> false
        globalLevel != other.globalLevel -> false
        migrationLevel != other.migrationLevel -> false
        userDefinedLevels != other.userDefinedLevels -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        return 31 * result + userDefinedLevels.hashCode()
    }

    override fun toString(): String = "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"
}
