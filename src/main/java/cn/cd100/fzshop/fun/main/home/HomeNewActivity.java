/*
 * Shows the act_home layout and opens MineAct or ExpressMangerActivity from its two entries
 * through BaseActivity2.toActivity.
 */
package cn.cd100.fzshop.fun.main.home;

import android.view.View;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseActivity2;
import cn.cd100.fzshop.fun.main.home.express.ExpressMangerActivity;
import cn.cd100.fzshop.fun.main.home.main.MineAct;

/**
 * The landing screen after login, with the entries to the home screens.
 */
public class HomeNewActivity extends BaseActivity2 implements View.OnClickListener {

    @Override
    public int getContentView() {
        return R.layout.act_home;
    }

    @Override
    public void init() {
        findViewById(R.id.tvMine).setOnClickListener(this);
        findViewById(R.id.tvExpress).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The activity listens to only these two views, so any id other than tvMine can only be
        // tvExpress.
        toActivity(view.getId() == R.id.tvMine ? MineAct.class : ExpressMangerActivity.class);
    }
}
