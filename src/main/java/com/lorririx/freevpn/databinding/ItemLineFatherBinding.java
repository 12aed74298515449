/*
 * Wraps the item_line_father layout, a ConstraintLayout with an area title text and an image, and
 * gives typed access to both. The inflate overloads create the view and hand it to bind, which
 * needs both children to be present.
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

public final class ItemLineFatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final ImageView lineFatherImage;

  private ItemLineFatherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaTitle,
      @NonNull ImageView lineFatherImage) {
    this.rootView = rootView;
    this.areaTitle = areaTitle;
    this.lineFatherImage = lineFatherImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineFatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineFatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards still applies parent's layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_line_father, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineFatherBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress. The message after the block names area_title or
    // line_father_image, whichever came back null first.
    int id;
    missingId: {
      id = R.id.area_title;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.line_father_image;
      ImageView lineFatherImage = ViewBindings.findChildViewById(rootView, id);
      if (lineFatherImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new ItemLineFatherBinding((ConstraintLayout) rootView, areaTitle, lineFatherImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
