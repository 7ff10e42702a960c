/*
 * Wires LoginSmsFragment's five fields and four click targets for ButterKnife in the constructor,
 * and undoes both in unbind. Every click goes to onViewClicked through one debounced listener.
 * Each lookup is required, so the layout must contain every id listed or binding throws.
 */
package cn.cd100.fzshop.fun.main.login_info.fra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.fun.widget.ClearEditText;

/**
 * Binds the fragment's views and click handler. unbind reverses every binding made here.
 */
public class LoginSmsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private LoginSmsFragment target;

  private View[] clickViews;

  @UiThread
  public LoginSmsFragment_ViewBinding(final LoginSmsFragment target, View source) {
    this.target = target;

    // The view at et_yzm must be a ClearEditText, or the typed lookup fails.
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The field is named tvLogin but reads the tv_sms_login id.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvLogin'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // txtRegistered is clicked but kept in no field, unlike in the password form.
    int[] ids = {R.id.iv_delete, R.id.tv_sms_login, R.id.tv_yzm, R.id.txtRegistered};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // clickViews follows the order of ids.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etYzm = null;
    target.etPhone = null;
    target.tvLogin = null;
    target.iv_delete = null;
    target.tvYzm = null;

    // Removing the listener drops its captured reference to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
