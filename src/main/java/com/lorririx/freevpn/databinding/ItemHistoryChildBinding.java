/*
 * Wraps the item_history_child layout and gives typed access to the parts of a ConstraintLayout
 * row. These are a delete-button container, an image, a name, a ping image, a ping text, a select
 * image and a nested ConstraintLayout. The inflate overloads create the view tree and pass its
 * root to bind, and bind can also take a view inflated elsewhere. bind searches for all seven
 * children in a fixed order and stops at the first one that is absent.
 */
package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorririx.freevpn.R;

public final class ItemHistoryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout lineDeleteButton;

  @NonNull
  public final ImageView lineHistoryImgChild;

  @NonNull
  public final TextView lineHistoryNameChild;

  @NonNull
  public final ImageView lineHistoryPingImageChild;

  @NonNull
  public final TextView lineHistoryTextPingChild;

  @NonNull
  public final ImageView selectImg;

  /**
   * This layout is found by ID below the root, so it is a separate ConstraintLayout from the root;
   * getRoot() does not return it.
   */
  @NonNull
  public final ConstraintLayout swipLayout;

  private ItemHistoryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout lineDeleteButton, @NonNull ImageView lineHistoryImgChild,
      @NonNull TextView lineHistoryNameChild, @NonNull ImageView lineHistoryPingImageChild,
      @NonNull TextView lineHistoryTextPingChild, @NonNull ImageView selectImg,
      @NonNull ConstraintLayout swipLayout) {
    this.rootView = rootView;
    this.lineDeleteButton = lineDeleteButton;
    this.lineHistoryImgChild = lineHistoryImgChild;
    this.lineHistoryNameChild = lineHistoryNameChild;
    this.lineHistoryPingImageChild = lineHistoryPingImageChild;
    this.lineHistoryTextPingChild = lineHistoryTextPingChild;
    this.selectImg = selectImg;
    this.swipLayout = swipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Example:
    // line_delete_button is present and line_history_img_child is absent. The error names
    // line_history_img_child, and the remaining five views are never searched.
    missingId: {
      id = R.id.line_delete_button;
      RelativeLayout lineDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (lineDeleteButton == null) {
        break missingId;
      }

      id = R.id.line_history_img_child;
      ImageView lineHistoryImgChild = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryImgChild == null) {
        break missingId;
      }

      id = R.id.line_history_name_child;
      TextView lineHistoryNameChild = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryNameChild == null) {
        break missingId;
      }

      id = R.id.line_history_ping_image_child;
      ImageView lineHistoryPingImageChild = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryPingImageChild == null) {
        break missingId;
      }

      id = R.id.line_history_text_ping_child;
      TextView lineHistoryTextPingChild = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryTextPingChild == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.swip_layout;
      ConstraintLayout swipLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found.
      return new ItemHistoryChildBinding((ConstraintLayout) rootView, lineDeleteButton,
          lineHistoryImgChild, lineHistoryNameChild, lineHistoryPingImageChild,
          lineHistoryTextPingChild, selectImg, swipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
