/*
 * Three fixed states the migration screen moves through, compared by identity.
 */
package es.braratra.myzone.migration

sealed class MigrationState {

    object Idle : MigrationState()

    object Migrating : MigrationState()

    object Completed : MigrationState()

}
