/*
 * Checks that LoginActivity is the launcher and that both forms start with the saved phone, with
 * only the password form visible. It also checks that the tabs swap the forms, and that recreation
 * reuses the restored pair instead of adding another.
 */
package cn.cd100.fzshop;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import cn.cd100.fzshop.fun.main.login_info.LoginActivity;
import cn.cd100.fzshop.fun.main.login_info.fra.LoginPasswordFragment;
import cn.cd100.fzshop.fun.main.login_info.fra.LoginSmsFragment;
import cn.cd100.fzshop.utils.SharedPrefUtil;

public class LoginActivityTest extends ServerBacked {

    @Test
    public void startShowsPasswordFormPrefilledAndSwitchesToSms() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this pins LoginActivity
        // as the entry point.
        assertEquals(LoginActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // Saved before the activity is built, so the assertions below can check that both forms
        // show it.
        SharedPrefUtil.saveLoginPhone(app, "13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<Fragment> fragments = login.getSupportFragmentManager().getFragments();
        // Root views are taken once, and the tab clicks change their visibility in place, so the
        // same references are checked.
        View password = fragments.get(0).getView();
        View sms = fragments.get(1).getView();
        assertEquals(LoginPasswordFragment.class, fragments.get(0).getClass());
        assertEquals(LoginSmsFragment.class, fragments.get(1).getClass());
        assertEquals(View.VISIBLE, password.getVisibility());
        // Hiding a support fragment sets its root view to GONE.
        assertEquals(View.GONE, sms.getVisibility());
        assertEquals("13800000001", ((EditText) password.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("13800000001", ((EditText) sms.findViewById(R.id.et_phone)).getText().toString());

        click(login.findViewById(R.id.tvSmsTab));
        assertEquals(View.GONE, password.getVisibility());
        assertEquals(View.VISIBLE, sms.getVisibility());
        click(login.findViewById(R.id.tvPwdTab));
        assertEquals(View.VISIBLE, password.getVisibility());
    }

    @Test
    public void recreatedLoginKeepsOnePairOfForms() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        click(controller.get().findViewById(R.id.tvSmsTab));
        // The restored manager already holds tag "1", so init reuses both fragments. Exactly two
        // remain, and the SMS form keeps its visible state.
        LoginActivity login = controller.recreate().get();
        List<Fragment> fragments = login.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertEquals(View.VISIBLE, fragments.get(1).getView().getVisibility());
        click(login.findViewById(R.id.tvPwdTab));
        // The tab must act on the restored fragments. If mFragments still held fresh ones that
        // were never added, these views would not change.
        assertEquals(View.VISIBLE, fragments.get(0).getView().getVisibility());
        assertEquals(View.GONE, fragments.get(1).getView().getVisibility());
    }
}
