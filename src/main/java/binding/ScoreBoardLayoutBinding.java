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

    public ScoreBoardLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull ScoreBoardView scoreBoard)
    {
        this.rootLayout = rootLayout;

        this.scoreBoard = scoreBoard;
    }

    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
