/*
 * Wraps the item_child_child layout, a ConstraintLayout row with an image, a name, a ping image, a
 * ping text and a select image, and gives typed access to each. Both inflate overloads end in
 * bind. bind searches the five required children in a fixed order. It either returns a fully
 * populated binding or throws, naming the first child it could not find.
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

public final class ItemChildChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView lineImgChild;

  @NonNull
  public final TextView lineNameChild;

  @NonNull
  public final ImageView linePingImageChild;

  @NonNull
  public final TextView lineTextPingChild;

  @NonNull
  public final ImageView selectImg;

  private ItemChildChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView lineImgChild,
      @NonNull TextView lineNameChild, @NonNull ImageView linePingImageChild,
      @NonNull TextView lineTextPingChild, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    // clContent is the root layout itself, not a child found by ID, so it and getRoot() return the
    // same view.
    this.clContent = clContent;
    this.lineImgChild = lineImgChild;
    this.lineNameChild = lineNameChild;
    this.linePingImageChild = linePingImageChild;
    this.lineTextPingChild = lineTextPingChild;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added by hand below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildChildBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view error.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    // Example: line_img_child and line_name_child are found but line_ping_image_child is not. At
    // the break, id is R.id.line_ping_image_child and the message names that resource.
    // line_text_ping_child and select_img are never searched.
    missingId: {
      id = R.id.line_img_child;
      ImageView lineImgChild = ViewBindings.findChildViewById(rootView, id);
      if (lineImgChild == null) {
        break missingId;
      }

      id = R.id.line_name_child;
      TextView lineNameChild = ViewBindings.findChildViewById(rootView, id);
      if (lineNameChild == null) {
        break missingId;
      }

      id = R.id.line_ping_image_child;
      ImageView linePingImageChild = ViewBindings.findChildViewById(rootView, id);
      if (linePingImageChild == null) {
        break missingId;
      }

      id = R.id.line_text_ping_child;
      TextView lineTextPingChild = ViewBindings.findChildViewById(rootView, id);
      if (lineTextPingChild == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      return new ItemChildChildBinding((ConstraintLayout) rootView, clContent, lineImgChild,
          lineNameChild, linePingImageChild, lineTextPingChild, selectImg);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
