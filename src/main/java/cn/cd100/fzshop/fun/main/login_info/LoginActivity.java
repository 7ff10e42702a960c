package cn.cd100.fzshop.fun.main.login_info;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseActivity;
import cn.cd100.fzshop.fun.main.login_info.fra.LoginPasswordFragment;
import cn.cd100.fzshop.fun.main.login_info.fra.LoginSmsFragment;

/**
 * The launcher: password login first, and two tabs that show one login fragment and hide the
 * other.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private final Fragment[] mFragments = {new LoginPasswordFragment(), new LoginSmsFragment()};

    @Override
    public int getContentView() {
        return R.layout.act_login;
    }

    @Override
    public void init() {
        findViewById(R.id.tvPwdTab).setOnClickListener(this);
        findViewById(R.id.tvSmsTab).setOnClickListener(this);
        // When the activity is recreated the manager has restored both forms under their tags, and
        // those are used instead of adding a second pair.
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag("1") != null) {
            mFragments[0] = manager.findFragmentByTag("0");
            mFragments[1] = manager.findFragmentByTag("1");
        } else {
            manager.beginTransaction().add(R.id.flLogin, mFragments[0], "0")
                    .add(R.id.flLogin, mFragments[1], "1").hide(mFragments[1]).commit();
        }
    }

    @Override
    public void onClick(View view) {
        int show = view.getId() == R.id.tvSmsTab ? 1 : 0;
        getSupportFragmentManager().beginTransaction().hide(mFragments[1 - show]).show(mFragments[show]).commit();
    }
}
