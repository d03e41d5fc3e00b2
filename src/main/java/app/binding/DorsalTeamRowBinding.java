/*
 * Inflates row_dorsal_team and binds six of its child views plus the root. The inflate method
 * looks up seven ids in order inside a labeled block, keeping the current id so the first missing
 * one is named in the thrown exception. The constructor is called with the found views only after
 * every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Field names differ from the view ids; for example teamImage holds player_team_img and
 * separatorView holds view_separator_player_dorsal.
 */
public final class DorsalTeamRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView fileNewsButton;

    @NonNull
    public final View infoContainer;

    @NonNull
    public final TextView teamCountryText;

    @NonNull
    public final ImageView teamImage;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final View separatorView;

    /**
     * Parameters carry the view-id style names and are stored in the shorter field names in the
     * same order.
     */
    public DorsalTeamRowBinding(@NonNull ConstraintLayout root, @NonNull TextView btnFileNews,
            @NonNull View constraintLytInfoContainer, @NonNull TextView playerTeamCountryText,
            @NonNull ImageView playerTeamImg, @NonNull TextView playerTeamName,
            @NonNull View viewSeparatorPlayerDorsal) {
        this.root = root;
        this.fileNewsButton = btnFileNews;
        this.infoContainer = constraintLytInfoContainer;
        this.teamCountryText = playerTeamCountryText;
        this.teamImage = playerTeamImg;
        this.teamName = playerTeamName;
        this.separatorView = viewSeparatorPlayerDorsal;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * With attachToRoot false the parent gives the row its layout params without adding it; the
     * caller attaches the row.
     */
    @NonNull
    public static DorsalTeamRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.row_dorsal_team, parent, false);
        int id;
        // A break leaves this block with id set to the lookup that failed, and control reaches the
        // throw below.
        missingId: {
            id = R.id.btn_file_news;
            TextView btnFileNews = ViewBindings.findChildViewById(root, id);
            if (btnFileNews == null) {
                break missingId;
            }
            // Must be found for inflate to succeed, although the found view is not handed to the
            // constructor.
            id = R.id.btn_file_statistics;
            TextView btnFileStatistics = ViewBindings.findChildViewById(root, id);
            if (btnFileStatistics == null) {
                break missingId;
            }
            id = R.id.constraint_lyt__info_container;
            // Looked up as a plain View, so any view type under this id passes the check.
            View constraintLytInfoContainer = ViewBindings.findChildViewById(root, id);
            if (constraintLytInfoContainer == null) {
                break missingId;
            }
            id = R.id.player_team_country_text;
            TextView playerTeamCountryText = ViewBindings.findChildViewById(root, id);
            if (playerTeamCountryText == null) {
                break missingId;
            }
            id = R.id.player_team_img;
            ImageView playerTeamImg = ViewBindings.findChildViewById(root, id);
            if (playerTeamImg == null) {
                break missingId;
            }
            id = R.id.player_team_name;
            TextView playerTeamName = ViewBindings.findChildViewById(root, id);
            if (playerTeamName == null) {
                break missingId;
            }
            id = R.id.view_separator_player_dorsal;
            View viewSeparatorPlayerDorsal = ViewBindings.findChildViewById(root, id);
            // Success returns from inside the block; a null here falls out with id still pointing
            // at the separator.
            if (viewSeparatorPlayerDorsal != null) {
                return new DorsalTeamRowBinding((ConstraintLayout) root, btnFileNews,
                        constraintLytInfoContainer, playerTeamCountryText, playerTeamImg,
                        playerTeamName, viewSeparatorPlayerDorsal);
            }
        }
        // Reached only through a break; if btn_file_statistics were missing, for example, the
        // message would end in id/btn_file_statistics.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
