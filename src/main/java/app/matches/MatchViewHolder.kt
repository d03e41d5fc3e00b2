/*
 * Defines one abstract RecyclerView.ViewHolder type for the match list, with nested subclasses
 * that each wrap either a generated binding's root view or a raw View, so one adapter can hold any
 * of them. The companion keeps mutable tab state shared by every instance: creating a
 * TabViewHolder resets it, and TabSelectionListener overwrites it when the user picks a tab that
 * has related news. Code that reads this state therefore sees whichever of those two steps ran
 * last. ScoreBoardViewHolder maps a basket scoreboard's state text to a ScoreBoardView state.
 */
package app.matches

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding
import app.binding.ImageCardBinding
import app.binding.ImagePairRowBinding
import app.binding.ProportionalImageRowBinding
import app.binding.ScoreBoardBinding
import app.binding.RowBasketScoreboardBinding
import app.binding.RowTennisScoreboardBinding
import app.binding.TabsBinding
import app.binding.TextOnlyBinding
import app.binding.TextPairBinding
import app.binding.TitleRowBinding
import app.binding.VideoPlayerBinding
import es.braratra.comments.R
import es.braratra.commonresources.views.ScoreBoardView
import app.article.HeaderItem
import java.util.Locale

/**
 * ViewHolder base para el listado de partidos.
 *
 * El índice de la pestaña seleccionada y si la selección es automática
 * se comparten entre todas las instancias.
 */
abstract class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmField
        var selectedTabIndex: Int = 0

        /**
         * Becomes false once the user selects a tab with related news, and goes back to true only
         * when a TabViewHolder is constructed.
         */
        @JvmField
        var isAutoSelect: Boolean = true
    }

    /// Elemento vacío
    class EmptyViewHolder(view: View) : MatchViewHolder(view)

    /// Tarjeta de video: VideoPlayerBinding
    class CardViewHolder(val binding: VideoPlayerBinding) : MatchViewHolder(binding.getRoot())

    /// Elemento de Taboola: vistas resueltas de forma perezosa
    class TaboolaViewHolder(view: View) : MatchViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0x0
        }

        /**
         * TextView para el nombre.
         */
        val nameView: TextView by lazy {
            // Each lookup runs on first access to the property, using the view passed to the
            // constructor, and the result is cached for the holder's lifetime.
            view.findViewById(es.eltavia.prisacom.`as`.R.id.name)
        }

        /**
         * TextView para la fecha.
         */
        val dateView: TextView by lazy {
            view.findViewById(es.eltavia.prisacom.`as`.R.id.date)
        }

        /**
         * TextView para la hora.
         */
        val hourView: TextView by lazy {
            view.findViewById(es.eltavia.prisacom.`as`.R.id.hour)
        }

        /**
         * ConstraintLayout para grupo de comentarios.
         */
        val groupView: ConstraintLayout by lazy {
            // The explicit cast fails at first access if the id is missing or the view found is
            // not a ConstraintLayout.
            view.findViewById(es.eltavia.prisacom.`as`.R.id.comments_group) as ConstraintLayout
        }

        /**
         * TextView para el número de comentarios.
         */
        val commentsLabelView: TextView by lazy {
            // This lookup uses the R class imported from es.braratra.comments, while the other
            // four use es.eltavia.prisacom.as.R.
            view.findViewById(R.id.news__label__num_comments)
        }
    }

    /// ImageCardBinding
    class ScoreDetailViewHolder(val binding: ImageCardBinding) : MatchViewHolder(binding.getRoot())

    /// ButtonBinding
    class ButtonViewHolder(val binding: ButtonBinding) : MatchViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /// TitleRowBinding
    class TitleRowViewHolder(val binding: TitleRowBinding) : MatchViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /// ImagePairRowBinding
    class ImagePairRowViewHolder(val binding: ImagePairRowBinding) : MatchViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /// ProportionalImageRowBinding
    class ProportionalImageRowViewHolder(val binding: ProportionalImageRowBinding) : MatchViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /// Marcador del partido: ScoreBoardBinding
    class ScoreBoardViewHolder(val binding: ScoreBoardBinding) : MatchViewHolder(binding.getRoot()) {

        companion object {
            /**
             * Traduce el estado del partido al estado del marcador; por defecto, finalizado.
             */
            @JvmStatic
            fun matchState(item: HeaderItem.BasketLiveScoreboard): ScoreBoardView.MatchState {
                // Locale.ROOT keeps the uppercasing independent of the device language, so "live"
                // or "Live" becomes "LIVE" and maps to PLAYING_NORMAL. Any text outside the five
                // listed values, including an empty string, maps to FINISHED_NORMAL.
                val locale = Locale.ROOT
                return when (item.state.uppercase(locale)) {
                    "PRE_MATCH" -> ScoreBoardView.MatchState.PRE_MATCH
                    "LIVE" -> ScoreBoardView.MatchState.PLAYING_NORMAL
                    "FINISHED" -> ScoreBoardView.MatchState.FINISHED_NORMAL
                    "POSTPONED" -> ScoreBoardView.MatchState.POSTPONED
                    "ABANDONED" -> ScoreBoardView.MatchState.ABANDONED
                    else -> ScoreBoardView.MatchState.FINISHED_NORMAL
                }
            }
        }
    }

    /// TextPairBinding
    class TextPairViewHolder(val binding: TextPairBinding) : MatchViewHolder(binding.getRoot())

    /// RowBasketScoreboardBinding
    class SecondScoreBoardViewHolder(val binding: RowBasketScoreboardBinding) : MatchViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /// Pestañas: al crearse reinicia la pestaña seleccionada y la selección automática
    class TabViewHolder(val binding: TabsBinding) : MatchViewHolder(binding.getRoot()) {
        /**
         * Starts as null and is not set here, so a caller must assign it.
         */
        var tabSelectionListener: TabSelectionListener? = null

        /**
         * This runs on every construction, so inflating a new tab row discards the tab the user
         * chose earlier. For example, selectedTabIndex goes from 2 back to 0 and isAutoSelect
         * becomes true again.
         */
        init {
            selectedTabIndex = 0
            isAutoSelect = true
        }
    }

    /// TextOnlyBinding
    class TextOnlyViewHolder(val binding: TextOnlyBinding) : MatchViewHolder(binding.getRoot())

    /// RowTennisScoreboardBinding
    class ThirdScoreBoardViewHolder(val binding: RowTennisScoreboardBinding) : MatchViewHolder(binding.getRoot())
}
