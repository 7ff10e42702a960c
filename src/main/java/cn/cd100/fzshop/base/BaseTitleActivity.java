package cn.cd100.fzshop.base;

import android.view.View;
import android.widget.TextView;

import cn.cd100.fzshop.R;

/**
 * A screen with a title bar: back closes it, and the title is the activity's label.
 */
public class BaseTitleActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.title_bar;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
