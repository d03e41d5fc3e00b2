/*
 * Binds the quote card's views: inflate builds R.layout.quote_row_les_layout using the given
 * parent's layout params, never attaches it, and looks up the content layout, two icons and three
 * texts by id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One quote of the live text's quote card (quote_row_les_layout): the quote, its author and
 * source lines, the quote and pinned icons. getRoot returns the CardView.
 */
public final class PositionRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Distinct from rootView: the CardView is the outer root, and this is a child found by the
   * contentLayout id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pinnedIcon;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView sourceText;

  public PositionRowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView icon, @NonNull ImageView pinnedIcon, @NonNull TextView quoteText,
      @NonNull TextView authorText, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.pinnedIcon = pinnedIcon;
    this.quoteText = quoteText;
    this.authorText = authorText;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag and never adds the row to parent, so the caller must add it or pass it to
   * a container that does.
   */
  @NonNull
  public static PositionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // When parent is not null it only supplies layout params for the CardView root; false keeps
    // the root detached.
    View root = inflater.inflate(R.layout.quote_row_les_layout, parent, false);
    // The root must be a CardView, and the lookups are unchecked, so all six ids must exist in the
    // layout.
    return new PositionRowBinding((CardView) root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.icon),
        root.findViewById(R.id.pinnedIcon), root.findViewById(R.id.quoteText), root.findViewById(R.id.authorText),
        root.findViewById(R.id.sourceText));
  }
}
