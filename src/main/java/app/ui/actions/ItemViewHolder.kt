/*
 * Provides RecyclerView holders for lineup rows, where each subclass binds exactly one LineupEntry
 * variant. The type parameter ties bind's argument to that variant. The player and coach holders
 * take an optional HeaderStyle, which supplies the icon region, the fonts and, for the coach row,
 * the language. With a null style, icons resolve for Region.GENERIC, the coach title uses the
 * Spanish string, and fonts are left as they are.
 */
package app.ui.actions

import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CoachItemBinding
import app.binding4.ConstraintImageBinding
import app.icons.IconResolver.getDrawableId
import app.les.mapper.Region
import app.les2.HeaderStyle
import app.les2.Language
import app.model.LineupEntry
import com.google.gson.internal.setImageResourceOrHide
import es.eltavia.prisacom.`as`.R

/**
 * Subclasses choose their entry type through I, so an adapter must pair each holder with the
 * matching entry variant.
 */
abstract class ItemViewHolder<I : LineupEntry>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(entry: I)

    /**
     * An empty entry has nothing to show, so bind leaves the view untouched.
     */
    class EmptyViewHolder(view: View) : ItemViewHolder<LineupEntry.EmptyEntry>(view) {
        override fun bind(entry: LineupEntry.EmptyEntry) {
        }
    }

    class PlayerStatsViewHolder(
        val binding: ConstraintImageBinding,
        val theme: HeaderStyle?
    ) : ItemViewHolder<LineupEntry.PlayerEntry>(binding.root) {

        override fun bind(entry: LineupEntry.PlayerEntry) {
            binding.tvTitle.text = entry.number
            binding.tvText.text = entry.name

            // The region chooses which icon set getDrawableId resolves each icon from.
            val header = theme?.header ?: Region.GENERIC

            // Yellow is tested first, so a player with both yellow and red cards shows only the
            // yellow card icon. A value of 0 means no card icon.
            val cardRes = when {
                entry.yellowCards > 0 -> getDrawableId("yellow-card", header)
                entry.redCards > 0 -> getDrawableId("red-card", header)
                else -> 0
            }

            binding.ivImage.setImageResourceOrHide(cardRes)

            val goalsRes = when {
                entry.goals > 0 -> getDrawableId("goal_lineup", header)
                else -> 0
            }
            binding.ivTag.setImageResourceOrHide(goalsRes)

            // The count text appears only for two or more goals. For example, 3 goals formats "3"
            // into lineup_goals_number, while a single goal shows only the icon.
            if (entry.goals > 1) {
                binding.tvMinute.text = binding.root.resources.getString(
                    R.string.lineup_goals_number,
                    "${entry.goals}"
                )
            } else {
                // Clearing the text matters because holders are recycled and would otherwise keep
                // a previous player's goal count.
                binding.tvMinute.text = ""
            }

            val substitutionRes = when {
                entry.substitutions > 0 -> getDrawableId("substitution", header)
                else -> 0
            }
            binding.ivLabel.setImageResourceOrHide(substitutionRes)

            theme?.fonts?.let {
                // On API 28 and later, the text-contents family is created at weight 600 and not
                // italic. Older versions fall back to the BOLD style.
                it.textContents?.let { typeface ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        binding.tvText.typeface = Typeface.create(typeface, 600, false)
                    } else {
                        binding.tvText.setTypeface(typeface, Typeface.BOLD)
                    }
                }
                it.others?.let { typeface ->
                    binding.tvTitle.typeface = typeface
                }
            }
        }
    }

    class CoachViewHolder(
        val binding: CoachItemBinding, val theme: HeaderStyle?
    ) : ItemViewHolder<LineupEntry.CoachEntry>(binding.root) {
        override fun bind(entry: LineupEntry.CoachEntry) {
            // Only Language.EN selects the English title. Any other language, and a null theme,
            // gives the Spanish one.
            binding.titleText.setText(
                when (theme?.language) {
                    Language.EN -> R.string.lineup_coach_en
                    else -> R.string.lineup_coach_es
                }
            )
            binding.nameText.text = entry.name
            binding.detailText.text = entry.role

            theme?.fonts?.let { fonts ->
                fonts.textContents?.let { typeface ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        binding.nameText.typeface = Typeface.create(typeface, 600, false)
                    } else {
                        binding.nameText.setTypeface(typeface, Typeface.BOLD)
                    }
                    // The title takes the text-contents typeface without a weight change, while
                    // the name gets the weighted or bold version.
                    binding.titleText.typeface = typeface
                }

                // The detail text uses the others typeface in bold.
                fonts.others?.let { typeface ->
                    binding.detailText.setTypeface(typeface, Typeface.BOLD)
                }
            }
        }
    }
}
