/*
 * A placeholder tab that builds a bare TextView in code instead of inflating a layout. It ignores
 * the container and the saved state.
 */
package cn.cd100.fzshop.fun.main.home.express;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The 快递配送 tab: only its label so far.
 */
public class DeliveryFrament extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext is non-null here because onCreateView runs only while the fragment is
        // attached.
        TextView label = new TextView(getContext());
        label.setText("快递配送");
        return label;
    }
}
