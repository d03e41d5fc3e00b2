/*
 * Binds a score row from a TeamScoreModel: two team names, two logos, two scores and two penalty
 * counts. Each view reference is checked for null before use, because findViewById returns null
 * when the inflated layout lacks that id. That lets one holder serve layouts that leave out some
 * of these views. Logos load through LinkUtils with the Glide instance taken from the
 * NetworkDependency, which must be a NetworkComponent.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;

import java.util.Locale;

import app.interop.LinkUtils;
import app.matchcard.ItemCallback;
import app.newsdetail.model.TeamScoreModel;
import network.NetworkComponent;
import network.NetworkDependency;

public final class TeamScoreViewHolder extends RecyclerView.ViewHolder implements ItemCallback<TeamScoreModel> {
    public final TextView leftTeamName;
    public final TextView rightTeamName;
    public final SimpleDraweeView leftLogo;
    public final SimpleDraweeView rightLogo;
    public final TextView leftScore;
    public final TextView leftPenalties;
    public final TextView rightScore;
    public final TextView rightPenalties;
    public final NetworkDependency imageLoader;

    public TeamScoreViewHolder(View itemView, NetworkDependency imageLoader) {
        super(itemView);

        this.leftTeamName = itemView.findViewById(R.id.tv_team_left);
        this.rightTeamName = itemView.findViewById(R.id.tv_team_right);
        this.leftLogo = itemView.findViewById(R.id.iv_team_left);
        this.rightLogo = itemView.findViewById(R.id.iv_team_right);
        this.leftScore = itemView.findViewById(R.id.tv_left_team_score);
        this.leftPenalties = itemView.findViewById(R.id.tv_left_team_penalties);
        this.rightScore = itemView.findViewById(R.id.tv_right_team_score);
        this.rightPenalties = itemView.findViewById(R.id.tv_right_team_penalties);
        this.imageLoader = imageLoader;
    }

    @Override
    public void accept(TeamScoreModel data) {
        if (this.leftTeamName != null) {
            this.leftTeamName.setText(data.leftTeamName);
        }

        if (this.rightTeamName != null) {
            this.rightTeamName.setText(data.rightTeamName);
        }

        // A null logo URL skips loading and leaves the current image in place.
        if (this.leftLogo != null && data.leftLogoUrl != null) {
            LinkUtils.loadImageOrSvg(this.leftLogo, data.leftLogoUrl, true, ((NetworkComponent) imageLoader).getPictureDrawableGlide());
        }

        if (this.rightLogo != null && data.rightLogoUrl != null) {
            LinkUtils.loadImageOrSvg(this.rightLogo, data.rightLogoUrl, true, ((NetworkComponent) imageLoader).getPictureDrawableGlide());
        }

        // A score of -1 skips the update and leaves the previous text. Any other value is
        // formatted with the default locale, so 2 shows as "2" written in that locale's digits.
        if (this.leftScore != null && data.leftScore != -1) {
            this.leftScore.setText(String.format(Locale.getDefault(),"%d",data.leftScore));
        }

        if (this.rightScore != null && data.rightScore != -1) {
            this.rightScore.setText(String.format(Locale.getDefault(),"%d",data.rightScore));
        }

        // Penalties are handled only when both views exist. They are hidden only when both counts
        // are zero. Counts 0 and 3 show both views, reading "0" and "3".
        if (this.leftPenalties != null && this.rightPenalties != null) {
            if (data.leftPenalties == 0 && data.rightPenalties == 0) {
                this.leftPenalties.setVisibility(View.GONE);
                this.rightPenalties.setVisibility(View.GONE);
            } else {
                this.leftPenalties.setVisibility(View.VISIBLE);
                this.leftPenalties.setText(String.format(Locale.getDefault(),"%d",data.leftPenalties));

                this.rightPenalties.setVisibility(View.VISIBLE);
                this.rightPenalties.setText(String.format(Locale.getDefault(),"%d",data.rightPenalties));
            }
        }
    }

}
