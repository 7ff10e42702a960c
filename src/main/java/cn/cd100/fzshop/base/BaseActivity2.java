package cn.cd100.fzshop.base;

import android.content.Intent;

/**
 * A BaseActivity that opens other screens by class.
 */
public abstract class BaseActivity2 extends BaseActivity {

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
