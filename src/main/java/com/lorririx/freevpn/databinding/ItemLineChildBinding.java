/*
 * Wraps the item_line_child layout, a ConstraintLayout holding two images and a name text, and
 * gives typed access to each. Both inflate overloads end in bind. bind searches the three children
 * in a fixed order and either returns a populated binding or throws naming the first missing
 * child.
 */
package com.lorririx.freevpn.databinding;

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

import com.lorririx.freevpn.R;

public final class ItemLineChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineChildImage;

  @NonNull
  public final ImageView lineImgFather;

  @NonNull
  public final TextView lineNameFather;

  private ItemLineChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineChildImage, @NonNull ImageView lineImgFather,
      @NonNull TextView lineNameFather) {
    this.rootView = rootView;
    this.lineChildImage = lineChildImage;
    this.lineImgFather = lineImgFather;
    this.lineNameFather = lineNameFather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_line_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineChildBinding bind(@NonNull View rootView) {
    int id;
    // Example: line_child_image is found and line_img_father is not. At the break, id equals
    // R.id.line_img_father and the message names it. line_name_father is never searched.
    missingId: {
      id = R.id.line_child_image;
      ImageView lineChildImage = ViewBindings.findChildViewById(rootView, id);
      if (lineChildImage == null) {
        break missingId;
      }

      id = R.id.line_img_father;
      ImageView lineImgFather = ViewBindings.findChildViewById(rootView, id);
      if (lineImgFather == null) {
        break missingId;
      }

      id = R.id.line_name_father;
      TextView lineNameFather = ViewBindings.findChildViewById(rootView, id);
      if (lineNameFather == null) {
        break missingId;
      }

      return new ItemLineChildBinding((ConstraintLayout) rootView, lineChildImage, lineImgFather,
          lineNameFather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
