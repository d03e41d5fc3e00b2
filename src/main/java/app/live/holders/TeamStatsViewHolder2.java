/*
 * Binds a team statistics row: a title from getTitleFront, each team's name, position and score,
 * and two progress bars. Each bar is both sized and filled from one model value. leftProgress sets
 * the weight and progress of the left bar, and rightProgress does the same for the right bar.
 */
package app.live.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.TeamStatsModel;
import es.eltavia.prisacom.as.R;

public final class TeamStatsViewHolder2 extends RecyclerView.ViewHolder implements ItemCallback<TeamStatsModel> {
    public final TextView goalsText;
    public final TextView leftTeamName;
    public final TextView rightTeamName;
    public final TextView leftTeamPosition;
    public final TextView rightTeamPosition;
    public final TextView leftTeamScore;
    public final TextView rightTeamScore;
    public final ProgressBar leftProgress;
    public final ProgressBar rightProgress;

    public TeamStatsViewHolder2(View itemView) {
        super(itemView);

        this.goalsText = itemView.findViewById(R.id.tv_goals);
        this.leftTeamName = itemView.findViewById(R.id.tv_left_team_name);
        this.rightTeamName = itemView.findViewById(R.id.tv_right_team_name);
        this.leftTeamPosition = itemView.findViewById(R.id.tv_left_team_position);
        this.rightTeamPosition = itemView.findViewById(R.id.tv_right_team_position);
        this.leftTeamScore = itemView.findViewById(R.id.tv_left_team_score);
        this.rightTeamScore = itemView.findViewById(R.id.tv_right_team_score);
        this.leftProgress = itemView.findViewById(R.id.pb_left_team);
        this.rightProgress = itemView.findViewById(R.id.pb_right_team);
    }

    @Override
    public void accept(TeamStatsModel data) {
        this.leftTeamName.setText(data.leftTeamName);
        this.rightTeamName.setText(data.rightTeamName);
        this.goalsText.setText(data.getTitleFront());

        this.leftTeamPosition.setText(data.leftTeamPosition);
        this.rightTeamPosition.setText(data.rightTeamPosition);

        this.leftTeamScore.setText(data.leftTeamScore);
        this.rightTeamScore.setText(data.rightTeamScore);

        // The cast requires each bar's parent to be a LinearLayout, and calling setLayoutParams
        // again makes the changed weight take effect at the next layout.
        ViewGroup.LayoutParams leftParams = this.leftProgress.getLayoutParams();
        ((LinearLayout.LayoutParams) leftParams).weight = data.leftProgress;
        this.leftProgress.setLayoutParams(leftParams);

        ViewGroup.LayoutParams rightParams = this.rightProgress.getLayoutParams();
        ((LinearLayout.LayoutParams) rightParams).weight = data.rightProgress;
        this.rightProgress.setLayoutParams(rightParams);

        // The fill scales the same value by 100 and truncates it. 0.5 gives weight 0.5 and
        // progress 50, and 0.456 gives progress 45. ProgressBar clamps values outside its range.
        this.leftProgress.setProgress((int)(data.leftProgress * 100));
        this.rightProgress.setProgress((int)(data.rightProgress * 100));
    }
}
