/*
 * Drives the SMS-code form of the login screen against ShopServer, which runs in the same JVM and
 * prints each code to System.out instead of sending it. sendCode asks for a code, captures that
 * printout and pulls the code from it; the tests then enter it, or a wrong one. Other tests check
 * the local phone check and a failed send, both while the screen is open and after it has been
 * destroyed. JUnit builds a new instance for each test, so every test gets its own login screen
 * and form.
 */
package cn.cd100.fzshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cd100.fzshop.fun.main.home.HomeNewActivity;
import cn.cd100.fzshop.fun.main.login_info.LoginActivity;

public class SmsLoginTest extends ServerBacked {
    private final ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
    private final LoginActivity login = controller.get();
    /**
     * The SMS form is taken as the second fragment the login screen added; this breaks if that
     * order changes.
     */
    private final View form = login.getSupportFragmentManager().getFragments().get(1).getView();

    /** Frames come only as waitFor moves the clock, so the 60 s countdown stands nearly still here. */
    @Before
    public void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Asks for a code for phone and gives back what the stand-in SMS gateway printed. */
    private String sendCode(String phone) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        // System.out is swapped for a buffer that flushes on each println, so the line the server
        // prints on its own thread lands in the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(form.findViewById(R.id.tv_yzm));
            // The countdown text shows at once on the click, before the server answers, and the
            // button stops taking clicks.
            assertEquals("重新发送(60s)", text(form.findViewById(R.id.tv_yzm)));
            assertFalse(form.findViewById(R.id.tv_yzm).isClickable());
            // The dialog closes once the answer has been handled. ShopServer prints the code
            // before it sends its reply, so the line is already in the buffer by then.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restoring in finally keeps a failed assertion from leaving System.out redirected for
            // later tests.
            System.setOut(out);
        }
        // Matches the gateway line "… to 13800000002: 验证码 " followed by the code and takes the
        // digits. It gives null when no code was printed, as on a failed send.
        Matcher code = Pattern.compile(phone + ": 验证码 (\\d+)").matcher(printed.toString());
        return code.find() ? code.group(1) : null;
    }

    private void enterCode(String code) {
        ((EditText) form.findViewById(R.id.et_yzm)).setText(code);
        click(form.findViewById(R.id.tv_sms_login));
    }

    @Test
    public void sentCodeLogsIn() throws InterruptedException {
        String code = sendCode("13800000002");
        assertEquals("发送成功,请注意查收", ShadowToast.getTextOfLatestToast());
        assertTrue(text(form.findViewById(R.id.tv_yzm)).startsWith("重新发送("));
        enterCode(code);
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeNewActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws InterruptedException {
        sendCode("13800000002");
        // Seven digits can never equal the server's six-digit code, so the server rejects it.
        enterCode("0000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void badPhoneSendsNothing() {
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit phone is rejected locally. The countdown never starts and no dialog opens,
        // so no request was sent.
        click(form.findViewById(R.id.tv_yzm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(form.findViewById(R.id.tv_yzm)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedSendEndsTheCountdown() throws InterruptedException {
        // The phone is not among the server's accounts, so getCaptcha fails, prints no code and
        // sendCode gives null.
        assertNull(sendCode("13900000000"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // After the failure the button reads "重新获取" and takes clicks again.
        assertEquals("重新获取", text(form.findViewById(R.id.tv_yzm)));
        assertTrue(form.findViewById(R.id.tv_yzm).isClickable());
    }

    @Test
    public void failedSendAfterLeavingTheScreen() throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000000");
        click(form.findViewById(R.id.tv_yzm));
        // The screen is destroyed while the request is still pending. The test passes only if the
        // failure's toast still shows and nothing thrown by the late callback reaches the handler
        // set in failOnCrash.
        controller.pause().stop().destroy();
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
