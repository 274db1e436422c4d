/*
 * Binds the confirm page's two password fields and its register button to the fragment, and undoes
 * that binding. The constructor looks the views up in the inflated layout and fails if any is
 * missing. unbind clears them and may run only once.
 */
package com.tortezo.gas.ui.user.register.confirm;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class RegisterConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  public RegisterConfirmFragment target;

  public View viewRegister;

  @UiThread
  public RegisterConfirmFragment_ViewBinding(final RegisterConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    viewRegister = view;
    // The debouncing listener ignores taps that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // the register action does nothing on this page
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterConfirmFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtConfirmPwd = null;

    // The listener is removed so the button no longer holds the anonymous listener after
    // unbinding.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
