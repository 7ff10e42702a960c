/*
 * Connects ExpressMangerActivity's annotated fields to their views by id and routes clicks to its
 * handlers. The two-argument constructor finds each required view under source, casts it into the
 * matching field and attaches a debouncing click listener. The one-argument form uses the window's
 * decor view as source. unbind reverses all of this by clearing the fields and detaching the
 * listeners.
 */
package cn.cd100.fzshop.fun.main.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.fzshop.R;

public class ExpressMangerActivity_ViewBinding implements Unbinder {
  private ExpressMangerActivity target;

  /**
   * These are kept so unbind can still remove the listeners after the target's fields have been
   * nulled.
   */
  private View backView;
  private View expressMangerView;
  private View expressSetView;

  @UiThread
  public ExpressMangerActivity_ViewBinding(ExpressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressMangerActivity_ViewBinding(final ExpressMangerActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the text names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExpressmanger, "field 'tvExpressmanger' and method 'ViewClick'");
    target.tvExpressmanger = Utils.castView(view, R.id.tvExpressmanger, "field 'tvExpressmanger'", TextView.class);
    expressMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same handler and pass the clicked view, so ViewClick can tell them
        // apart by id.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExpressSet, "field 'tvExpressSet' and method 'ViewClick'");
    target.tvExpressSet = Utils.castView(view, R.id.tvExpressSet, "field 'tvExpressSet'", TextView.class);
    expressSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // FrameLayout gets no listener, so no extra view reference is kept for it.
    target.FrameLayout = Utils.findRequiredViewAsType(source, R.id.FrameLayout, "field 'FrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressMangerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvExpressmanger = null;
    target.tvExpressSet = null;
    target.FrameLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    expressMangerView.setOnClickListener(null);
    expressMangerView = null;
    expressSetView.setOnClickListener(null);
    expressSetView = null;
  }
}
