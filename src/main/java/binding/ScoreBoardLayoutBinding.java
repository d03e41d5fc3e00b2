package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ScoreBoardView;

/**
 * The root is the FrameLayout, not the score board inside it; getRoot returns that frame.
 */
public final class ScoreBoardLayoutBinding
        implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ScoreBoardView scoreBoard;

    /** The same score board, under the name the calendar's rows use. */
    @NonNull
    public final ScoreBoardView sbvScoreboard;

    public ScoreBoardLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull ScoreBoardView scoreBoard)
    {
        this.rootLayout = rootLayout;

        this.scoreBoard = scoreBoard;
        this.sbvScoreboard = scoreBoard;
    }

    /** The binding of an inflated row whose frame holds the score board (sbv_scoreboard). */
    @NonNull
    public static ScoreBoardLayoutBinding bind(@NonNull View rootView)
    {
        return new ScoreBoardLayoutBinding((FrameLayout) rootView, (ScoreBoardView) rootView.findViewById(es.eltavia.prisacom.as.R.id.sbv_scoreboard));
    }

    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
