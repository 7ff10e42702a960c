package cn.cd100.fzshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cd100.fzshop.fun.main.home.HomeNewActivity;
import cn.cd100.fzshop.fun.main.home.main.MineAct;
import cn.cd100.fzshop.fun.main.login_info.LoginActivity;
import shop.ShopServer;

/**
 * Tests that run the app's screens against the stand-in shop server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerBacked {

    @BeforeClass
    public static void startServer() throws IOException {
        ShopServer.start();
    }

    /** Rx hands a crash in a callback to the thread's handler, which on a device ends the app: here it fails the test. */
    @Before
    public void failOnCrash() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> {
            throw new AssertionError(crash);
        });
    }

    /** Clicks, then runs what the click posted, so that the debounced listeners take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper, a frame at a time, until check holds: the server's answers arrive from the io thread. */
    static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15));
        }
        assertTrue(check.getAsBoolean());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Starts the launcher and sends the password form, as a user does. */
    static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psd)).setText(password);
        click(login.findViewById(R.id.tv_pwd_login));
        return login;
    }

    /** Logs in and opens the mine screen from home; it returns once the membership state has arrived. */
    static MineAct mine(String phone) throws InterruptedException {
        Activity login = passwordLogin(phone, "123456");
        waitFor(login::isFinishing);
        Activity home = Robolectric.buildActivity(HomeNewActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        click(home.findViewById(R.id.tvMine));
        MineAct mine = Robolectric.buildActivity(MineAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> text(mine.findViewById(R.id.tvMoreBusy)).length() > 0);
        return mine;
    }
}
