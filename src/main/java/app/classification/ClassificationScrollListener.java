/*
 * Watches the horizontal scroll of a ClasificationView's recycler view and makes its shadow view
 * fully transparent once the scroll offset and the remaining extent are both zero.
 */
package app.classification;

import androidx.recyclerview.widget.RecyclerView;

import es.braratra.sdosproject.ui.widget.ClasificationView;

public final class ClassificationScrollListener extends RecyclerView.OnScrollListener {
    public final ClasificationView view;

    public ClassificationScrollListener(ClasificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int x = this.view.recyclerView.computeHorizontalScrollOffset();
        // The remaining extent is range minus dx minus offset minus width; for example, range
        // 1000, offset 0, width 1000 and dx 0 give 0.
        int y = this.view.recyclerView.computeHorizontalScrollRange() - dx - x - this.view.recyclerView.getWidth();
        // Hides the shadow when the list is at its start and has nothing left to scroll
        if (x == 0 && y == 0) {
            view.shadowView.setAlpha(0.0F);
        }

    }
}
