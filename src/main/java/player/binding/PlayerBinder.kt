/*
 * A function object that takes a nullable player entity and fills PlayerFragment's header with it.
 * Each call rebinds the second button, sets the name and team texts, and loads the local team
 * emblem and the player photo through Glide into image views owned by the parent fragment. It then
 * stores the player's toolbar color on the fragment and applies it.
 */
package player.binding

import android.graphics.drawable.Drawable
import app.player.PlayerViewEntity
import app.ui.utils.show
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R
import es.braratra.player.interfaces.ToolbarListener
import es.braratra.player.ui.PlayerFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Listener that binds player data to the corresponding UI components.
 *
 * @param fragment reference to [PlayerFragment] which shows player details.
 */
internal class PlayerBinder(
    val fragment: PlayerFragment,
) : (PlayerViewEntity?) -> Unit {

    override fun invoke(player: PlayerViewEntity?) {
        // Null leaves every view as the previous call left it.
        if (player == null) return

        val playerName = player.name

        // The listener captures this call's tag and name and replaces any listener set by an
        // earlier call.
        fragment.binding.secondButton.setOnClickListener(PlayerClickListener(fragment, player.tag, playerName))

        //Player details
        fragment.binding.titleView.text = playerName
        fragment.binding.subtitleView.text = player.completeName
        // Only a shirt number that converts to a value above zero is shown; for example "0" gives
        // an empty string.
        fragment.binding.teamsView.setShirtNumber(if (player.shirtNumber.toInt() > 0) player.shirtNumber else "")
        fragment.binding.teamsView.setNationalEmblem(player.nationalTeamEmblem)
        fragment.binding.teamsView.setNationalTeam(player.nationalTeamName)

        val localTeamEmblem = player.localTeamEmblem
        val localTeamName = player.localTeamName
        fragment.binding.teamsView.setLocalEmblem(localTeamEmblem)
        fragment.binding.teamsView.setLocalTeam(localTeamName)

        // Background image
        val playerEmblemUrl = player.localTeamEmblem
        // The cast throws if the parent fragment is null or doesn't implement ToolbarListener.
        val backgroundImage = (fragment.parentFragment as ToolbarListener).backgroundImage
        Glide.with(fragment)
            .load(playerEmblemUrl)
            .transform(CircleCrop())
            .into(backgroundImage)

        // Player image
        val playerImage = (fragment.parentFragment as ToolbarListener).logoImage
        playerImage.show()
        // Nothing is drawn while the photo loads, and the bundled placeholder, also
        // circle-cropped, appears only if the load fails.
        Glide.with(fragment)
            .load(player.playerImageUrl)
            .placeholder(null as Drawable?)
            .error(Glide.with(fragment)
                .load(R.drawable.ic_player_placeholder)
                .circleCrop())
            .circleCrop()
            .into(playerImage)

        playerImage.run {
            translationY = fragment.resources.getDimension(R.dimen.icon_translation)
            setBackgroundResource(R.drawable.white_circle_background)
        }

        fragment.toolbarColor = player.toolbarColor
        fragment.applyToolbarColor(fragment.toolbarColor)
    }
}
