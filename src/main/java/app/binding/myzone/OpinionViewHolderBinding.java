/*
 * Inflates row_my_zone_opinion and keeps the author image, author name, title and ripple view
 * found under its ConstraintLayout root, so an opinion row is filled through one object.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * An opinion row of my zone's news page (row_my_zone_opinion): the author's photo and name, the
 * title, and the ripple view that takes the click.
 */
public final class OpinionViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView opinionAuthorImg;

  @NonNull
  public final TextView opinionAuthorName;

  @NonNull
  public final TextView opinionTitle;

  /**
   * Typed as plain View, so any view class under opinion_view_ripple is accepted.
   */
  @NonNull
  public final View opinionViewRipple;

  public OpinionViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView opinionAuthorImg,
      @NonNull TextView opinionAuthorName, @NonNull TextView opinionTitle, @NonNull View opinionViewRipple) {
    this.root = rootView;
    this.opinionAuthorImg = opinionAuthorImg;
    this.opinionAuthorName = opinionAuthorName;
    this.opinionTitle = opinionTitle;
    this.opinionViewRipple = opinionViewRipple;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static OpinionViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_my_zone_opinion, parent, false);
    // attachToRoot stays false in the inflate call so the parent only lends its layout parameters;
    // attaching happens here, and only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run in the constructor's argument order; a root that is not a ConstraintLayout, or a
    // view of another class under one of the ids, throws ClassCastException here.
    return new OpinionViewHolderBinding((ConstraintLayout) root, root.findViewById(R.id.opinion_author_img),
        root.findViewById(R.id.opinion_author_name), root.findViewById(R.id.opinion_title),
        root.findViewById(R.id.opinion_view_ripple));
  }
}
