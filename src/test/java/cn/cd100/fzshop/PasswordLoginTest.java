/*
 * Drives the password form of the login screen against ShopServer. A right password finishes the
 * screen, opens home and stores the phone and token; a wrong one shows the server's message and
 * stores nothing. The form's local behaviour is checked with no server answer involved: the
 * button's enabled state, the delete icon, showing the password, and the two links.
 */
package cn.cd100.fzshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.cd100.fzshop.fun.main.home.HomeNewActivity;
import cn.cd100.fzshop.fun.main.login_info.LoginActivity;
import cn.cd100.fzshop.fun.main.login_info.RegisterAct1;
import cn.cd100.fzshop.utils.SharedPrefUtil;

public class PasswordLoginTest extends ServerBacked {

    @Test
    public void rightPasswordOpensHomeAndSavesTheLogin() throws InterruptedException {
        // The same phone and password that ServerBacked.mine logs in with.
        LoginActivity login = passwordLogin("13800000001", "123456");
        // The screen finishes only after the server's answer is handled on the main thread, which
        // waitFor keeps running.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeNewActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", SharedPrefUtil.getLoginPhone(RuntimeEnvironment.getApplication()));
        // The token is the one ShopServer's login issued, saved with the login info.
        assertNotNull(SharedPrefUtil.getLoginInfo(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        LoginActivity login = passwordLogin("13800000001", "654321");
        // ShopServer answers a wrong password with code 1 and this message, and the app shows the
        // message as it came.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Robolectric gives each test a fresh application, so the phone the other test saved is
        // gone. An empty string here means this failed login saved nothing.
        assertEquals("", SharedPrefUtil.getLoginPhone(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void formFollowsItsFields() {
        // passwordLogin clicks the button with the password empty. View.performClick calls the
        // listener even on a disabled view, so the toast comes from the form's own check.
        LoginActivity login = passwordLogin("13800000001", "");
        View button = login.findViewById(R.id.tv_pwd_login);
        EditText password = login.findViewById(R.id.et_psd);
        assertFalse(button.isEnabled());
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // With a phone entered the delete icon is shown.
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_delete).getVisibility());

        password.setText("123456");
        assertTrue(button.isEnabled());
        click(login.findViewById(R.id.checkbox));
        // Only the variation bits are compared, since the class bits of the input type stay the
        // same when the checkbox toggles visibility.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputType() & InputType.TYPE_MASK_VARIATION);
        click(login.findViewById(R.id.iv_delete));
        // Clearing through the icon disables the button again and hides the icon.
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.iv_delete).getVisibility());

        click(login.findViewById(R.id.tvBtnFogWord));
        assertEquals("忘记密码敬请期待", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.txtRegistered));
        assertEquals(RegisterAct1.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
