/*
 * Binds a ranking row's views: the position, emblem image, team name and five column values.
 * inflate builds R.layout.ranking_row_item_les, adds it to parent only when asked and a parent
 * exists, then fetches each view by id in constructor order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The live text ranking table's team row: position, emblem, team and the columns (R.layout.ranking_row_item_les).
 */
public final class RankingRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final AppCompatImageView emblemImage;

  @NonNull
  public final TextView teamText;

  /**
   * pointsText through lostText use the same names as RankingHeaderBinding's labels.
   */
  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView playedText;

  @NonNull
  public final TextView wonText;

  @NonNull
  public final TextView tiedText;

  @NonNull
  public final TextView lostText;

  /**
   * Eight views follow the root and seven are TextViews, so the compiler checks only the emblem's
   * type; the rest must follow the field order.
   */
  public RankingRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView positionText, @NonNull AppCompatImageView emblemImage, @NonNull TextView teamText, @NonNull TextView pointsText, @NonNull TextView playedText, @NonNull TextView wonText, @NonNull TextView tiedText, @NonNull TextView lostText) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.emblemImage = emblemImage;
    this.teamText = teamText;
    this.pointsText = pointsText;
    this.playedText = playedText;
    this.wonText = wonText;
    this.tiedText = tiedText;
    this.lostText = lostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the row root, which the cast below needs.
    View root = inflater.inflate(R.layout.ranking_row_item_les, parent, false);
    if (attachToParent && parent != null) {
      // The row is added here at most once; with a null parent it is returned unattached.
      parent.addView(root);
    }
    // Every id must exist under the root, because the lookups are not null-checked.
    return new RankingRowBinding((ConstraintLayout) root, root.findViewById(R.id.positionText), root.findViewById(R.id.emblemImage), root.findViewById(R.id.teamText), root.findViewById(R.id.pointsText), root.findViewById(R.id.playedText), root.findViewById(R.id.wonText), root.findViewById(R.id.tiedText), root.findViewById(R.id.lostText));
  }
}
