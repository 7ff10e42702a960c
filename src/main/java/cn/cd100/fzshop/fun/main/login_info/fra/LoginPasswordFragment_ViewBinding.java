/*
 * Wires LoginPasswordFragment's six fields and four click targets for ButterKnife. The constructor
 * looks up the fields in the fragment's root view and sends every click to onViewClicked through
 * one debounced listener. unbind nulls the fields and detaches the listeners, and it may run only
 * once. Any id missing from the layout makes its lookup throw, with a message naming the field or
 * method.
 */
package cn.cd100.fzshop.fun.main.login_info.fra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.fzshop.R;

/**
 * Binds the fragment's views and click handler. unbind reverses every binding made here.
 */
public class LoginPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private LoginPasswordFragment target;

  private View[] clickViews;

  /**
   * Fields are set directly on the fragment, so they must not be private.
   */
  @UiThread
  public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.txtRegistered = Utils.findRequiredViewAsType(source, R.id.txtRegistered, "field 'txtRegistered'", TextView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared handler tells the four views apart by their id.
        target.onViewClicked(p0);
      }
    };
    // iv_delete, tv_pwd_login and txtRegistered are bound both as fields and as click targets.
    // tvBtnFogWord is only a click target.
    int[] ids = {R.id.iv_delete, R.id.tv_pwd_login, R.id.tvBtnFogWord, R.id.txtRegistered};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // clickViews keeps the order of ids, so unbind reaches each view that got the listener.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvPwdLogin = null;
    target.iv_delete = null;
    target.etPhone = null;
    target.etPsd = null;
    target.txtRegistered = null;

    // The listener captures target, so removing it keeps the views from holding the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
