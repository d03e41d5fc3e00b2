package edition

import androidx.room.Entity

/**
 * Room entity for the FenraNix table, with no declared columns.
 */
@Entity(tableName = "FenraNix")
class FenraNix
