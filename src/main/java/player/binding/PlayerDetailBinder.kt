/*
 * Fills PlayerDetailFragment from a nullable player entity and ignores null. It sets the height
 * and weight texts, names and team info, and loads the emblem and photo into the parent's toolbar
 * images the same way PlayerBinder does. It then replaces the recycler's layout manager and
 * adapter with a fresh two-column list of facts. Finally it sets the parent's toolbar title from
 * the player's name, so the parent must implement ToolbarListener.
 */
package player.binding

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import app.player.PlayerDataItem
import app.player.PlayerViewEntity
import app.ui.utils.show
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R as AppR
import es.braratra.comments.R
import es.braratra.player.interfaces.ToolbarListener
import es.braratra.player.ui.PlayerDetailFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import myzone.matchdata.ui.MatchDataAdapter

/**
 * Binds the detailed player data to the views of [PlayerDetailFragment] and its toolbar.
 */
internal class PlayerDetailBinder(val fragment: PlayerDetailFragment) : (PlayerViewEntity?) -> Unit {

    override fun invoke(player: PlayerViewEntity?) {
        if (player == null) return
        val age = player.age
        val birthDateText = player.birthDate
        val rol = player.rol
        val nationalGamesPlayed = player.nationalGamesPlayed

        // Height is shown through the player_height template only when it converts to a value
        // above zero; for example "0" leaves the header blank.
        val heightText = if (player.height.toInt() > 0) fragment.resources.getString(R.string.player_height, player.height) else ""
        fragment.binding.headerView.text = heightText

        // Weight follows the same rule and fills the footer instead.
        val weightText = if (player.weight.toInt() > 0) fragment.resources.getString(R.string.player_weight, player.weight) else ""
        fragment.binding.footerView.text = weightText
        fragment.binding.titleView.text = player.name
        fragment.binding.subtitleView.text = player.completeName
        fragment.binding.teamsView.setShirtNumber(if (player.shirtNumber.toInt() > 0) player.shirtNumber else "")
        fragment.binding.teamsView.setNationalEmblem(player.nationalTeamEmblem)
        fragment.binding.teamsView.setNationalTeam(player.nationalTeamName)
        val localTeamEmblem = player.localTeamEmblem
        val localTeamName = player.localTeamName
        fragment.binding.teamsView.setLocalEmblem(localTeamEmblem)
        fragment.binding.teamsView.setLocalTeam(localTeamName)
        val playerEmblemUrl = player.localTeamEmblem
        val backgroundImage = (fragment.parentFragment as ToolbarListener).backgroundImage
        Glide.with(fragment).load(playerEmblemUrl).transform(CircleCrop()).into(backgroundImage)
        val logoImage = (fragment.parentFragment as ToolbarListener).logoImage
        logoImage.show()
        Glide.with(fragment).load(player.playerImageUrl).placeholder(null as Drawable?)
            .error(Glide.with(fragment).load(AppR.drawable.ic_player_placeholder).circleCrop()).circleCrop().into(logoImage)
        // The offset and the background come from the app resources imported as AppR, while the
        // strings come from R.
        logoImage.translationY = fragment.resources.getDimension(AppR.dimen.icon_translation)
        logoImage.setBackgroundResource(AppR.drawable.white_circle_background)
        val context = fragment.requireContext()
        // A span count of 2 lays the facts out two per row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        fragment.binding.recyclerView.layoutManager = gridLayoutManager
        // Items keep this order: birth date, age, role, national games. Empty optional values are
        // dropped, so a player with no birth date and no games yields two items.
        fragment.binding.recyclerView.adapter = MatchDataAdapter(ArrayList<PlayerDataItem>().apply {
            val str = birthDateText
            if (str.isNotEmpty()) {
                add(PlayerDataItem(R.string.player_birth_date, str))
            }
            val str2 = age
            if (str2.isNotEmpty()) {
                add(PlayerDataItem(R.string.player_age, fragment.resources.getString(R.string.player_years, str2)))
            }
            // Role is always added, and its value is read as a string resource id.
            add(PlayerDataItem(R.string.player_rol, fragment.resources.getString(rol)))
            if (nationalGamesPlayed.isNotEmpty()) {
                add(PlayerDataItem(R.string.player_national_games_played, nationalGamesPlayed))
            }
        })
        (fragment.parentFragment as ToolbarListener).title = fragment.resources.getString(R.string.player_detail_title, player.name)
    }
}
