/*
 * Checks the mine screen against accounts served by ShopServer: what a valid or an expired
 * membership shows, which screen the bank-card entry opens for each wallet state, and where the
 * other entries lead. ServerBacked.mine reaches the screen through the password login and the home
 * screen. Each check then clicks a view and takes the next intent that Robolectric recorded.
 */
package cn.cd100.fzshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.cd100.fzshop.fun.bean.UserInfoBean;
import cn.cd100.fzshop.fun.main.home.bank.SignActivity;
import cn.cd100.fzshop.fun.main.home.main.BusyMember_Act;
import cn.cd100.fzshop.fun.main.home.main.MineAct;
import cn.cd100.fzshop.fun.mine.Agree_Act;
import cn.cd100.fzshop.fun.mine.SettingActivity;
import cn.cd100.fzshop.fun.mine.bank.AddBank_Act;
import cn.cd100.fzshop.fun.mine.bank.BinderBank1_Act;
import cn.cd100.fzshop.fun.mine.bank.BinderBank2_Act;
import cn.cd100.fzshop.fun.mine.bank.Waltet_Act;
import cn.cd100.fzshop.fun.mine.delivery.DeliverySet_Act;

public class MineActTest extends ServerBacked {

    /**
     * Gives the intent the click started, or null when it started none. getNextStartedActivity
     * removes the intent it returns, so each click's intent can be read only once and an earlier
     * click's intent cannot leak into a later check.
     */
    private static Intent clickOpens(Activity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares class names because the intent names its target only by component.
     */
    private static void assertOpens(Class<?> screen, Activity activity, int id) {
        assertEquals(screen.getName(), clickOpens(activity, id).getComponent().getClassName());
    }

    /**
     * Gives the drawable resource the wallet card image was made from. Robolectric records this
     * only for drawables created from a resource id.
     */
    private static int drawableId(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivWalet)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void validAccountShowsItsNameLogoAndMembership() throws InterruptedException {
        MineAct mine = mine("13800000001");
        // Waits for the head image, which is set only after the account query's answer has been
        // handled.
        waitFor(() -> ((ImageView) mine.findViewById(R.id.ev_head)).getDrawable() != null);
        assertEquals("晨光便利店", text(mine.findViewById(R.id.tv_name)));
        assertEquals("有效期到：2099-12-31", text(mine.findViewById(R.id.tvMoreBusy)));
        assertEquals(R.drawable.mine_card_1, drawableId(mine));
        assertEquals(mine.getResources().getColor(R.color.colorBlack),
                ((TextView) mine.findViewById(R.id.tvBankCard)).getCurrentTextColor());

        ((TextView) mine.findViewById(R.id.tv_name)).setText("");
        // The name is cleared just above, so the waitFor can pass only if posting "reload" on the
        // default bus makes the screen fetch and fill the account again.
        EventBus.getDefault().post("reload");
        waitFor(() -> text(mine.findViewById(R.id.tv_name)).equals("晨光便利店"));

        // Passes a null event, so this relies on onKeyDown reading only the key code. The first
        // press shows a toast and starts nothing; the second, sent straight after, starts an
        // intent in the home category.
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("双击退出应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(shadowOf(mine).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void expiredAccountIsGreyAndKeepsWalletAndCardShut() throws InterruptedException {
        MineAct mine = mine("13800000005");
        assertEquals("会员已过期", text(mine.findViewById(R.id.tvMoreBusy)));
        assertEquals(R.drawable.mine_card_grey_1, drawableId(mine));
        assertEquals(mine.getResources().getColor(R.color.gray),
                ((TextView) mine.findViewById(R.id.tvWalet)).getCurrentTextColor());
        // mine() waits only for the membership text, so the wallet answer may still be in flight.
        // Sleeping and then idling runs its result, so the clicks below test the expired state
        // rather than a not-yet-loaded screen.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle(); // the wallet state has arrived too by now
        // Neither entry opens anything for an expired membership, even after the wallet state has
        // arrived.
        assertNull(clickOpens(mine, R.id.layWallet));
        assertNull(clickOpens(mine, R.id.tvBankCard));
    }

    @Test
    public void walletOpensAndBankCardFollowsTheWalletState() throws InterruptedException {
        // Each row pairs an account with the screen the bank-card entry should open for that
        // account's wallet state.
        Object[][] routes = {{"13800000001", AddBank_Act.class}, {"13800000002", BinderBank1_Act.class},
                {"13800000003", BinderBank2_Act.class}, {"13800000004", SignActivity.class}};
        for (Object[] route : routes) {
            MineAct mine = mine((String) route[0]);
            Intent[] opened = new Intent[1];
            // The wallet answer may arrive after mine() returns, so the click is repeated until it
            // opens something. The array holds the intent because a lambda can capture only
            // effectively final locals.
            waitFor(() -> (opened[0] = clickOpens(mine, R.id.tvBankCard)) != null);
            assertEquals(((Class<?>) route[1]).getName(), opened[0].getComponent().getClassName());
            // The wallet entry opens the same screen for all four accounts, whatever bank-card
            // screen they got.
            assertOpens(Waltet_Act.class, mine, R.id.layWallet);
        }
    }

    @Test
    public void otherEntriesOpenTheirScreens() throws InterruptedException {
        MineAct mine = mine("13800000001");
        // Waits for the name so that the account data is loaded before tvRenew passes it on as an
        // extra.
        waitFor(() -> text(mine.findViewById(R.id.tv_name)).length() > 0);
        Intent renew = clickOpens(mine, R.id.tvRenew);
        assertEquals(BusyMember_Act.class.getName(), renew.getComponent().getClassName());
        // The extra under "userInfoBean" carries the company the screen showed.
        assertEquals("晨光便利店", ((UserInfoBean) renew.getSerializableExtra("userInfoBean")).getCompany());
        assertOpens(BusyMember_Act.class, mine, R.id.tvBusy);
        assertOpens(DeliverySet_Act.class, mine, R.id.tvExpressSet);
        assertOpens(SettingActivity.class, mine, R.id.laySet);
        assertOpens(Agree_Act.class, mine, R.id.layAgreement);
        // Both agreement and manual open Agree_Act; their intents are not compared beyond the
        // target class.
        assertOpens(Agree_Act.class, mine, R.id.layManual);
        // This entry only shows a toast; it starts no screen.
        click(mine.findViewById(R.id.tvGetCode));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // Builds Agree_Act from the very intent the policy entry sent, so its extras choose the
        // title and the page.
        Agree_Act agree = Robolectric.buildActivity(Agree_Act.class, clickOpens(mine, R.id.layPolicy)).setup().get();
        assertEquals("隐私政策", text(agree.findViewById(R.id.tv_title)));
        // Only checks that some URL was loaded; which one is not checked.
        assertNotNull(shadowOf((WebView) agree.findViewById(R.id.webView)).getLastLoadedUrl());
        click(agree.findViewById(R.id.iv_back));
        assertTrue(agree.isFinishing());
    }
}
