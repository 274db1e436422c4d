/*
 * Binds the attract screen's views. The constructor looks up the toolbar, QR image and title by id
 * and wires btn_attract_back to a debounced listener that finishes the activity. unbind reverses
 * all of this and may run only once.
 */
package com.tortezo.gas.ui.announcer.attract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class AnnouncerAttractActivity_ViewBinding implements Unbinder {
  public AnnouncerAttractActivity target;

  public View backView;

  @UiThread
  public AnnouncerAttractActivity_ViewBinding(final AnnouncerAttractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAttractQC = Utils.findRequiredViewAsType(source, R.id.iv_attract_qc, "field 'ivAttractQC'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This button closes the screen with finish() directly, while the toolbar's navigation icon
    // goes through onBackPressed.
    view = Utils.findRequiredView(source, R.id.btn_attract_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncerAttractActivity target = this.target;
    // Clearing target on the first call makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAttractQC = null;
    target.tvTitle = null;

    // Removing the listener stops the view from holding the activity through the captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
