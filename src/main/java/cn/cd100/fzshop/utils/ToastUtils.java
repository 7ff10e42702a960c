/*
 * Shows a short toast through the App instance, so callers need no Context.
 */
package cn.cd100.fzshop.utils;

import android.widget.Toast;

import cn.cd100.fzshop.App;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
