package cn.cd100.fzshop.fun.mine;

import android.webkit.WebView;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class Agree_Act extends BaseTitleActivity {

    @Override
    public int getContentView() {
        return R.layout.act_agree;
    }

    @Override
    public void init() {
        setTitle(getIntent().getStringExtra("title"));
        super.init();
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
