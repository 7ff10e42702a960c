package cn.cd100.fzshop.utils;

import android.content.Context;
import android.widget.Toast;

public class MobileUtil {

    /**
     * True for a mainland mobile number: 11 digits starting with 1. Anything else toasts and
     * gives false.
     */
    public static boolean CheckoutPhone(Context context, String phone) {
        if (phone.matches("1\\d{10}")) {
            return true;
        }
        Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        return false;
    }
}
