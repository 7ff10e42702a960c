/*
 * Robolectric tests of the home entries and of the express screen's two tabs. Each test uses setup
 * to drive an activity to resumed, then clicks views. It checks the started intent through the
 * activity's shadow, or the fragments through the support fragment manager.
 */
package cn.cd100.fzshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.cd100.fzshop.fun.main.home.HomeNewActivity;
import cn.cd100.fzshop.fun.main.home.express.ExpressMangerActivity;
import cn.cd100.fzshop.fun.main.home.main.MineAct;

public class HomeTest extends ServerBacked {

    @Test
    public void homeOpensMineAndExpress() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        click(home.findViewById(R.id.tvMine));
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // express start.
        assertEquals(MineAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tvExpress));
        assertEquals(ExpressMangerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Which of the two express fragments shows, and the text colour of each tab. */
    private static String shown(ExpressMangerActivity express) {
        List<Fragment> fragments = express.getSupportFragmentManager().getFragments();
        TextView delivery = express.findViewById(R.id.tvExpressmanger);
        TextView errand = express.findViewById(R.id.tvExpressSet);
        // Fragment index 0 is read as delivery and index 1 as errand, and a white text colour
        // marks the selected tab. For example, after a click on tvExpressSet, only the second
        // fragment is visible and the errand tab is white, which gives "errand errand-selected".
        return (fragments.get(0).getView().getVisibility() == View.VISIBLE ? "delivery" : "")
                + (fragments.get(1).getView().getVisibility() == View.VISIBLE ? "errand" : "")
                + (delivery.getCurrentTextColor() == Color.WHITE ? " delivery-selected" : "")
                + (errand.getCurrentTextColor() == Color.WHITE ? " errand-selected" : "");
    }

    @Test
    public void expressTabsSwitchTheFragments() {
        ExpressMangerActivity express = Robolectric.buildActivity(ExpressMangerActivity.class).setup().get();
        assertEquals("delivery delivery-selected", shown(express));
        click(express.findViewById(R.id.tvExpressSet));
        assertEquals("errand errand-selected", shown(express));
        // Clicking the tab that is already shown must leave the state as it is.
        click(express.findViewById(R.id.tvExpressSet));
        assertEquals("errand errand-selected", shown(express));
        click(express.findViewById(R.id.tvExpressmanger));
        assertEquals("delivery delivery-selected", shown(express));
        // The back view must finish the express screen.
        click(express.findViewById(R.id.iv_back));
        assertTrue(express.isFinishing());
    }

    @Test
    public void recreatedExpressKeepsOneFragmentPair() {
        ActivityController<ExpressMangerActivity> controller = Robolectric.buildActivity(ExpressMangerActivity.class).setup();
        click(controller.get().findViewById(R.id.tvExpressSet));
        // recreate saves state, destroys the activity and builds a new one. Ignoring the restored
        // fragments here would add a second pair.
        ExpressMangerActivity express = controller.recreate().get();
        assertEquals(2, express.getSupportFragmentManager().getFragments().size());
        // After recreation the delivery tab shows again, although errand was selected before.
        assertEquals("delivery delivery-selected", shown(express));
        click(express.findViewById(R.id.tvExpressSet));
        assertEquals("errand errand-selected", shown(express));
    }
}
