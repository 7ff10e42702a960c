package cn.cd100.fzshop.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout that getContentView names, then runs init on it and loadData. showLoadView
 * shows a loading dialog until hideLoadView.
 */
public abstract class BaseLoginFragment extends Fragment {
    private ProgressDialog loadView;

    public abstract int getContentView();

    public abstract void init(View contentView);

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        init(view);
        loadData();
        return view;
    }

    /**
     * The loading dialog goes with the view: a reply that arrives later finds none to hide, as a
     * dialog whose window has gone with the activity can't be dismissed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadView();
        loadView = null;
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showLoadView() {
        if (loadView == null) {
            loadView = ProgressDialog.show(getActivity(), null, "加载中");
        } else {
            loadView.show();
        }
    }

    public void hideLoadView() {
        if (loadView != null) {
            loadView.dismiss();
        }
    }
}
