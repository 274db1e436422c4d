/*
 * Wires EvaluationActivity's @BindView fields and @OnClick methods to the inflated layout, and
 * undoes this in unbind. The constructor looks up each view under source by id and assigns it to
 * the matching activity field. If a view is missing or has the wrong type, the lookup fails with
 * the quoted field description. The two buttons get debounced click listeners that call
 * evaluationClose and evaluationCommit, and their views are kept so that unbind can detach those
 * listeners.
 */
package com.tortezo.gas.ui.main.order.evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Binds the views and button clicks of EvaluationActivity.
 */
public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  public EvaluationActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View closeButtonView;
  public View commitButtonView;

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity activity, View source) {
    this.target = activity;

    activity.toolbar = Utils.findRequiredViewAsType(
        source, R.id.toolbar, "field 'toolbar'", Toolbar.class
    );
    activity.tvStation = Utils.findRequiredViewAsType(
        source, R.id.tv_site_name, "field 'tvStation'", TextView.class
    );
    activity.rbStation = Utils.findRequiredViewAsType(
        source, R.id.ratingBar_site, "field 'rbStation'", SimpleRatingBar.class
    );
    activity.etStation = Utils.findRequiredViewAsType(
        source, R.id.edt_site_evaluation, "field 'etStation'", EditText.class
    );
    activity.rbMember = Utils.findRequiredViewAsType(
        source, R.id.ratingBar_member, "field 'rbMember'", SimpleRatingBar.class
    );
    activity.etMember = Utils.findRequiredViewAsType(
        source, R.id.edt_member_evaluation, "field 'etMember'", EditText.class
    );

    View closeView = Utils.findRequiredView(
        source, R.id.btn_evaluation_close, "field 'btnClose' and method 'evaluationClose'"
    );
    activity.btnClose = Utils.castView(closeView, R.id.btn_evaluation_close, "field 'btnClose'", Button.class);
    closeButtonView = closeView;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap calls
    // evaluationClose once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.evaluationClose();
      }
    });

    View commitView = Utils.findRequiredView(
        source, R.id.btn_evaluation_commit, "field 'btnCommit' and method 'evaluationCommit'"
    );
    activity.btnCommit = Utils.castView(commitView, R.id.btn_evaluation_commit, "field 'btnCommit'", Button.class);
    commitButtonView = commitView;
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.evaluationCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity activity = this.target;
    if (activity == null) {
      // A second unbind call throws instead of silently succeeding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first marks the binding released before any field is cleared.
    this.target = null;

    activity.toolbar = null;
    activity.tvStation = null;
    activity.rbStation = null;
    activity.etStation = null;
    activity.rbMember = null;
    activity.etMember = null;
    activity.btnClose = null;
    activity.btnCommit = null;

    // Removing the listeners drops their references to the activity, so the button views no longer
    // hold it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
