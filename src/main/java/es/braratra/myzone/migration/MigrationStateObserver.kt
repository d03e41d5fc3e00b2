/*
 * Renders each migration state onto the fragment's bound views. Migrating shows the migration
 * image and hides the completed image and the action button, while Completed reverses that, swaps
 * the texts and shows the button. As a plain (MigrationState) -> Unit, it can be passed wherever
 * such a callback is expected.
 */
package es.braratra.myzone.migration

import app.ui.utils.hide
import app.ui.utils.makeInvisible
import app.ui.utils.show
import es.braratra.comments.R

class MigrationStateObserver(private val migrationFragment: MyZoneMigrationFragment) :
    (MigrationState) -> Unit {
    override fun invoke(state: MigrationState) {
        if (state == MigrationState.Migrating) {
            migrationFragment.binding.content.migrationImage.show()
            migrationFragment.binding.content.completedImage.hide()
            // The button stays out of view until the Completed branch shows it.
            migrationFragment.binding.content.actionButton.makeInvisible()
            // Glide loads the drawable asynchronously into the image view and ties the request to
            // the fragment's lifecycle.
            com.bumptech.glide.Glide
                .with(migrationFragment)
                .load(es.eltavia.prisacom.`as`.R.drawable.as_migration)
                .into(migrationFragment.binding.content.migrationImage)
            migrationFragment.binding.content.title.setText(R.string.my_zone_migration_title)
            migrationFragment.binding.content.subtitle.setText(R.string.my_zone_migration_subtitle)
        } else if (state == MigrationState.Completed) {
            migrationFragment.binding.content.migrationImage.hide()
            migrationFragment.binding.content.completedImage.show()
            // Completed uses its own image view, set synchronously, while the Glide target is only
            // hidden.
            migrationFragment.binding.content.completedImage.setImageResource(es.eltavia.prisacom.`as`.R.drawable.ic_app_message_illustration)
            migrationFragment.binding.content.title.setText(R.string.my_zone_migration_title_complete)
            migrationFragment.binding.content.subtitle.setText(R.string.my_zone_migration_subtitle_complete)
            migrationFragment.binding.content.actionButton.show()
        } else if (state == MigrationState.Idle) {
            // the idle state leaves the views unchanged
        }
    }

}
