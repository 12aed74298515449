/*
 * Wraps the item_search layout, a ConstraintLayout row with an image, a name text, a ping image, a
 * ping text and a select image, and gives typed access to each. The inflate overloads create the
 * view and pass it to bind, which can also wrap a view inflated elsewhere. bind searches the five
 * children in a fixed order. It stops at the first absent child and throws with that view's
 * resource name.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineHistoryImgChild, @NonNull TextView lineHistoryNameChild,
      @NonNull ImageView lineHistoryPingImageChild, @NonNull TextView lineHistoryTextPingChild,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.lineHistoryImgChild = lineHistoryImgChild;
    this.lineHistoryNameChild = lineHistoryNameChild;
    this.lineHistoryPingImageChild = lineHistoryPingImageChild;
    this.lineHistoryTextPingChild = lineHistoryTextPingChild;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens by hand below. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Example: the first four children are found and select_img is not. At the break, id is
    // R.id.select_img, so the error names select_img.
    missingId: {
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

      // The cast happens only after all five lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemSearchBinding((ConstraintLayout) rootView, lineHistoryImgChild,
          lineHistoryNameChild, lineHistoryPingImageChild, lineHistoryTextPingChild, selectImg);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
