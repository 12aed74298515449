/*
 * Wraps an inflated fragment_score tree. bind requires eight views by id, and the constructor
 * keeps seven as fields. The submit button is not kept; it is only wired to a listener with source
 * id 1. setVm registers four callbacks, each copying one model value (duration, time range, line,
 * rating word) into its text view, so those texts follow the model without the fragment touching
 * them. The rating bar, description box and label list are public, so the fragment reads or fills
 * them directly. A submit tap reaches _internalCallbackOnClick, which calls toCommitScore on
 * whatever ProxyClick setClick last stored.
 */
package com.lorririx.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.lorririx.freevpn.R;
import com.lorririx.freevpn.generated.callback.OnClickListener;
import com.lorririx.freevpn.ui.fragment.ScoreFragment;
import com.lorririx.freevpn.viewmodel.state.ScoreViewModel;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Typed handles into fragment_score. setVm keeps the duration, time range, line and rating word
 * texts in step with the model; the submit button goes to the ProxyClick given to setClick.
 */
public final class FragmentScoreBinding extends ViewDataBinding
    implements OnClickListener.Listener {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public so the fragment can read the typed description; nothing in this binding writes it.
   */
  @NonNull
  public final EditText descriptionedittext;

  @NonNull
  public final LabelsView pingLabelList;

  @NonNull
  public final TextView routeText;

  /**
   * Private, as are the two time texts, because only the setVm callbacks write them.
   */
  @NonNull
  private final TextView scoreBad;

  @NonNull
  private final TextView scoreTimeLong;

  @NonNull
  private final TextView scoreTimeRange;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  /**
   * Stored for getVm only; the callbacks use the captured vm argument.
   */
  @Nullable
  private ScoreViewModel mVm;

  @Nullable
  private ScoreFragment.ProxyClick mClick;

  /**
   * scoreSubmit is taken only to attach the listener; no field holds it afterwards.
   */
  private FragmentScoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descriptionedittext, @NonNull LabelsView pingLabelList,
      @NonNull TextView routeText, @NonNull TextView scoreBad, @NonNull Button scoreSubmit,
      @NonNull TextView scoreTimeLong, @NonNull TextView scoreTimeRange,
      @NonNull ScaleRatingBar simpleRatingBar) {
    super(rootView);
    this.rootView = rootView;
    this.descriptionedittext = descriptionedittext;
    this.pingLabelList = pingLabelList;
    this.routeText = routeText;
    this.scoreBad = scoreBad;
    this.scoreTimeLong = scoreTimeLong;
    this.scoreTimeRange = scoreTimeRange;
    this.simpleRatingBar = simpleRatingBar;
    // The source id is the case of _internalCallbackOnClick.
    scoreSubmit.setOnClickListener(new OnClickListener(this, 1));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setVm(@Nullable ScoreViewModel vm) {
    // setVm(null) only clears mVm and registers nothing.
    mVm = vm;
    if (vm != null) {
      // Each callback re-reads get() when it runs, so its text shows the model's latest value, not
      // one captured at registration. The four pairs are independent of one another.
      observe(vm.getVpnConnectTimeLong(),
          () -> scoreTimeLong.setText(vm.getVpnConnectTimeLong().get()));
      observe(vm.getVpnConnectTimeRange(),
          () -> scoreTimeRange.setText(vm.getVpnConnectTimeRange().get()));
      // routeText is also public, so a text the fragment writes there can be replaced by the next
      // change of vpnConnectLine.
      observe(vm.getVpnConnectLine(), () -> routeText.setText(vm.getVpnConnectLine().get()));
      observe(vm.getScoreBad(), () -> scoreBad.setText(vm.getScoreBad().get()));
    }
  }

  @Nullable
  public ScoreViewModel getVm() {
    return mVm;
  }

  public void setClick(@Nullable ScoreFragment.ProxyClick click) {
    mClick = click;
  }

  @Nullable
  public ScoreFragment.ProxyClick getClick() {
    return mClick;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Only one view is wired, so a tap needs both a stored target and source id 1; a tap before
    // setClick does nothing.
    if (mClick != null && sourceId == 1) {
      mClick.toCommitScore();
    }
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the screen, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; id then names that view in the exception.
    missingId: {
      id = R.id.descriptionedittext;
      // The fixed lookup order decides which id the exception names: with both descriptionedittext
      // and simple_rating_bar absent, it names descriptionedittext.
      EditText descriptionedittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionedittext == null) {
        break missingId;
      }

      id = R.id.ping_label_list;
      LabelsView pingLabelList = ViewBindings.findChildViewById(rootView, id);
      if (pingLabelList == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.score_bad;
      TextView scoreBad = ViewBindings.findChildViewById(rootView, id);
      if (scoreBad == null) {
        break missingId;
      }

      id = R.id.score_submit;
      // Required even though it is not kept, since the constructor needs it for the submit
      // listener.
      Button scoreSubmit = ViewBindings.findChildViewById(rootView, id);
      if (scoreSubmit == null) {
        break missingId;
      }

      id = R.id.score_time_long;
      TextView scoreTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (scoreTimeLong == null) {
        break missingId;
      }

      id = R.id.score_time_range;
      TextView scoreTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (scoreTimeRange == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentScoreBinding((LinearLayout) rootView, descriptionedittext, pingLabelList,
          routeText, scoreBad, scoreSubmit, scoreTimeLong, scoreTimeRange, simpleRatingBar);
    }
    // Reached only through a break, with id still holding the failed lookup; it is turned into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
