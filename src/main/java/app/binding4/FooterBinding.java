/*
 * Binds the streak item's FrameLayout root, its background view and its letter text; inflate
 * builds R.layout.streak_item_les, attaches it on request and looks both children up by id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One result of a team's streak: its letter on a tinted circle (R.layout.streak_item_les).
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so callers can change its background, but anything more specific needs a
   * cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView text;

  public FooterBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.streak_item_les, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a FrameLayout for the cast to succeed, and both ids must exist because the
    // lookups are unchecked.
    return new FooterBinding((FrameLayout) root, root.findViewById(R.id.background), root.findViewById(R.id.text));
  }
}
