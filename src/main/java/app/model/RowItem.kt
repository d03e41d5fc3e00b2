/*
 * Models the rows of a ranking table as a closed hierarchy: a header row with column labels and a
 * result row per team. Both carry the mutable selected flag from the base class. The header labels
 * are read from string resources through a Context and are chosen by the Language passed in.
 */
package app.model

import android.content.Context
import app.les.model.RankingTeamBusiness
import app.les2.Language
import es.eltavia.prisacom.`as`.R

sealed class RowItem() {
  var selected: Boolean = false;

  class HeaderRow(): RowItem() {

    var pointsLabel: String = "";
    var playedLabel: String = "";
    var wonLabel: String = "";
    var lostLabel: String = "";
    var tiedLabel: String = "";

    /**
     * The labels start empty and are filled only in the EN or ES branch; each branch reads the
     * five matching resource strings.
     */
    constructor(context: Context, language: Language): this() {
      when (language) {
        Language.EN -> {
          this.pointsLabel = context.getString(R.string.ranking_header_points_en);
          this.playedLabel = context.getString(R.string.ranking_header_played_en)
          this.tiedLabel = context.getString(R.string.ranking_header_tied_en);
          this.wonLabel = context.getString(R.string.ranking_header_won_en);
          this.lostLabel = context.getString(R.string.ranking_header_lost_en);
        }
        Language.ES -> {
          this.pointsLabel = context.getString(R.string.ranking_header_points_es);
          this.playedLabel = context.getString(R.string.ranking_header_played_es)
          this.tiedLabel = context.getString(R.string.ranking_header_tied_es);
          this.wonLabel = context.getString(R.string.ranking_header_won_es);
          this.lostLabel = context.getString(R.string.ranking_header_lost_es);
        }
      }
     }
  }

  /**
   * Copies the ranking numbers as nullable values without defaults; the selected argument sets the
   * base-class flag in init.
   */
  class ResultRow(p: RankingTeamBusiness, selected: Boolean): RowItem() {
    val team: String?;
    val opponent: String?;
    val points: Int?;
    val played: Int?;
    val won: Int?;
    val lost: Int?;
    val tied: Int?;

    val position: Int?;

    init {
      this.selected = selected;

      this.team = p.abbrev;
      this.opponent = p.logo;

      this.points = p.pts;
      this.played = p.pj;
      this.won = p.pg;
      this.lost = p.pp;
      this.tied = p.pe;

      this.position = p.pos;
    }
  }

}
