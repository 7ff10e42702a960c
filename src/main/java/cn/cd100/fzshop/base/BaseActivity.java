package cn.cd100.fzshop.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Sets the layout that getContentView names, then runs init.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int getContentView();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        init();
    }
}
