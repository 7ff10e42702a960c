/*
 * Wires MineAct's views for ButterKnife. The constructor looks up eight fields in the source view
 * and points ten clickable views at one debounced listener, and unbind clears both. The views kept
 * in clickViews are exactly the ones unbind detaches, so the ids array is the only list to edit. A
 * required lookup throws if the layout lacks the id, and the message names the field or method.
 */
package cn.cd100.fzshop.fun.main.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.fun.widget.EaseImageView;

/**
 * Binds the activity's views and click handler. unbind reverses every binding made here.
 */
public class MineAct_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private MineAct target;

  private View[] clickViews;

  /**
   * source must contain every id below. The target's fields are assigned directly, so they must
   * not be private.
   */
  @UiThread
  public MineAct_ViewBinding(final MineAct target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.evHead = Utils.findRequiredViewAsType(source, R.id.ev_head, "field 'evHead'", EaseImageView.class);
    target.layBusy = Utils.findRequiredViewAsType(source, R.id.layBusy, "field 'layBusy'", LinearLayout.class);
    target.tvMoreBusy = Utils.findRequiredViewAsType(source, R.id.tvMoreBusy, "field 'tvMoreBusy'", TextView.class);
    target.tvBusy = Utils.findRequiredViewAsType(source, R.id.tvBusy, "field 'tvBusy'", TextView.class);
    target.ivWalet = Utils.findRequiredViewAsType(source, R.id.ivWalet, "field 'ivWalet'", ImageView.class);
    target.tvWalet = Utils.findRequiredViewAsType(source, R.id.tvWalet, "field 'tvWalet'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tvBankCard, "field 'tvBankCard'", TextView.class);
    // Every clickable view goes to the same handler, which tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One listener for all ten views; DebouncingOnClickListener ignores a click that follows
        // another too closely, so a double tap acts once.
        target.onViewClicked(p0);
      }
    };
    // tvBusy and tvBankCard are also fields, so they are looked up once above and again here.
    int[] ids = {R.id.tvGetCode, R.id.tvRenew, R.id.tvBusy, R.id.layWallet, R.id.tvBankCard, R.id.tvExpressSet,
        R.id.layManual, R.id.layAgreement, R.id.layPolicy, R.id.laySet};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // clickViews keeps the same order as ids.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAct target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity.
    this.target = null;

    target.tvName = null;
    target.evHead = null;
    target.layBusy = null;
    target.tvMoreBusy = null;
    target.tvBusy = null;
    target.ivWalet = null;
    target.tvWalet = null;
    target.tvBankCard = null;

    // Dropping the listeners frees the anonymous listener, which captures target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
