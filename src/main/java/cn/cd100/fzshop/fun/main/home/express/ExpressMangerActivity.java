/*
 * Hosts two fragments in one FrameLayout and switches between them with two tab TextViews. init
 * creates the fragments (or reuses restored ones), adds and hides each one, then shows index 0.
 * ViewClick takes the index of the tapped tab and calls ChangeText to restyle both tabs. It then
 * hides the fragment at LastFrg and shows the one at currentFrg. LastFrg and currentFrg both start
 * at 0, which matches the fragment init leaves visible, and they must stay in step with what is on
 * screen.
 */
package cn.cd100.fzshop.fun.main.home.express;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseActivity;

public class ExpressMangerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvExpressmanger)
    TextView tvExpressmanger;
    @BindView(R.id.tvExpressSet)
    TextView tvExpressSet;
    @BindView(R.id.FrameLayout)
    FrameLayout FrameLayout;

    /**
     * Index of the fragment now shown, so the next switch knows which one to hide.
     */
    private int LastFrg;
    /**
     * Index of the selected tab; its default of 0 matches the fragment init shows first.
     */
    private int currentFrg;

    Fragment[] mFragments = null;

    @Override
    public int getContentView() {
        return R.layout.activity_express_manger;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Initial tab styling must match currentFrg 0, the same look ChangeText gives that index.
        tvExpressmanger.setBackgroundResource(R.drawable.bg_gradient);
        tvExpressmanger.setTextColor(this.getResources().getColor(R.color.white));
        tvExpressSet.setBackgroundResource(R.color.white);
        tvExpressSet.setTextColor(this.getResources().getColor(R.color.colorMain));

        if (mFragments == null) {
            mFragments = new Fragment[]{
                    new DeliveryFrament(), new FlyDistributionFra() };
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // All fragments are added once and hidden, so later switches only toggle visibility. When
        // the activity is recreated the manager has restored them under their tags, and those are
        // used instead of adding a second pair. Showing index 0 after the loop leaves exactly one
        // visible.
        for(int i = 0;i < mFragments.length;i++)
        {
            // Each fragment's tag is its array index as a string, "0" or "1", so this lookup
            // matches what the add below registers.
            Fragment restored = manager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                mFragments[i] = restored;
            } else {
                transaction.add(R.id.FrameLayout, mFragments[i], String.valueOf(i));
            }
            transaction.hide(mFragments[i]);
        }
        transaction.show(mFragments[0]);
        transaction.commit();
        LastFrg = 0;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.tvExpressmanger, R.id.tvExpressSet})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvExpressmanger://快递配送
                // Tapping the tab that is already selected returns early, so there is no restyle
                // and no needless transaction.
                if (currentFrg == 0) {
                    return;
                } else {
                    currentFrg = 0;
                }
                break;
            case R.id.tvExpressSet://飞鱼跑腿
                if (currentFrg == 1) {
                    return;
                } else {
                    currentFrg = 1;
                }
                break;
            // For any other id, currentFrg still equals LastFrg, so the hide and show below act on
            // the same fragment and it stays visible.
            default:
                break;
        }
        ChangeText();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hide comes before show in one transaction. Example: switching from 0 to 1 hides
        // mFragments[0], shows mFragments[1], then sets LastFrg to 1.
        ft.hide(mFragments[LastFrg]);
        ft.show(mFragments[currentFrg]);
        ft.commit();
        LastFrg = currentFrg;
    }

    /**
     * The selected tab gets the gradient background with white text, and the other gets a white
     * background with colorMain text. Any index other than 0 styles the second tab as selected.
     */
    private void ChangeText() {
        if (currentFrg == 0) {
            tvExpressmanger.setBackgroundResource(R.drawable.bg_gradient);
            tvExpressmanger.setTextColor(this.getResources().getColor(R.color.white));
            tvExpressSet.setBackgroundResource(R.color.white);
            tvExpressSet.setTextColor(this.getResources().getColor(R.color.colorMain));
        }else {
            tvExpressmanger.setBackgroundResource(R.color.white);
            tvExpressmanger.setTextColor(this.getResources().getColor(R.color.colorMain));
            tvExpressSet.setBackgroundResource(R.drawable.bg_gradient);
            tvExpressSet.setTextColor(this.getResources().getColor(R.color.white));
        }
    }
}
