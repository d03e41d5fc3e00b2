package screenbinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/** The views of fragment_competition that the competition hub reads, found by CompetitionFragment. */
class CompetitionBinding(
    val root: CoordinatorLayout,
    val appbarCompetition: AppBarLayout,
    val flNewsContainer: FrameLayout,
    val rvCompetitionButtons: RecyclerView,
    val tbCompetition: Toolbar,
    val tvCompetitionName: TextView,
    val tvCompetitionScreenTitle: TextView
)
