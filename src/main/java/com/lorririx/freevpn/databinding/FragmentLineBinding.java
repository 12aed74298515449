/*
 * Gives typed access to the views of fragment_line: a LinearLayout root holding a history section,
 * the search box and three RecyclerViews. bind looks up each required view below the root by id.
 * Only when all six are found does it hand them to the private constructor, which stores them in
 * public final fields. Both inflate forms go through bind, so a layout missing any of these ids
 * fails at inflation with a NullPointerException naming the first missing one.
 */
package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorririx.freevpn.R;

/**
 * Typed handles into fragment_line: the search box, the history header and the three lists. The
 * fragment wires every listener itself, so there are no variables.
 */
public final class FragmentLineBinding extends ViewDataBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView lineHistoryImage;

  @NonNull
  public final RecyclerView lineRecycler;

  @NonNull
  public final EditText lineSearchEdit;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentLineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHistory,
      @NonNull RecyclerView historyRecycler, @NonNull ImageView lineHistoryImage,
      @NonNull RecyclerView lineRecycler, @NonNull EditText lineSearchEdit,
      @NonNull RecyclerView searchRecycler) {
    super(rootView);
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.historyRecycler = historyRecycler;
    this.lineHistoryImage = lineHistoryImage;
    this.lineRecycler = lineRecycler;
    this.lineSearchEdit = lineSearchEdit;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: default layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the screen, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_line, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both inflate paths, so the view checks happen whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: cl_history is
      // checked first and search_recycler last.
      id = R.id.cl_history;
      // The lookup searches among the root's descendants, so a view may sit at any depth of the
      // layout.
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.line_history_image;
      ImageView lineHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (lineHistoryImage == null) {
        break missingId;
      }

      id = R.id.line_recycler;
      RecyclerView lineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineRecycler == null) {
        break missingId;
      }

      id = R.id.line_search_edit;
      EditText lineSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchEdit == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentLineBinding((LinearLayout) rootView, clHistory, historyRecycler,
          lineHistoryImage, lineRecycler, lineSearchEdit, searchRecycler);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as
    // com.lorririx.freevpn:id/line_search_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
