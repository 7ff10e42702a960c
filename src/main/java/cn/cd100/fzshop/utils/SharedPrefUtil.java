/*
 * Keeps the phone as a plain string and the login result as JSON in one private preferences file.
 * HttpRetrofit reads the result back on every request to add its token.
 */
package cn.cd100.fzshop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cd100.fzshop.fun.bean.UserInfo;

/**
 * Keeps the last login's phone and result.
 */
public class SharedPrefUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fzshop", Context.MODE_PRIVATE);
    }

    public static String getLoginPhone(Context context) {
        // Gives an empty string, never null, before any phone is saved.
        return prefs(context).getString("loginPhone", "");
    }

    public static void saveLoginPhone(Context context, String phone) {
        // apply writes to disk in the background, and a read right after already sees the new
        // value.
        prefs(context).edit().putString("loginPhone", phone).apply();
    }

    public static void saveLoginInfo(Context context, UserInfo user) {
        prefs(context).edit().putString("loginInfo", GsonUtils.toJson(user)).apply();
    }

    /**
     * The saved login result, or null before the first login.
     */
    public static UserInfo getLoginInfo(Context context) {
        // A missing key passes null to fromJson, which returns null.
        return GsonHelper.getGson().fromJson(prefs(context).getString("loginInfo", null), UserInfo.class);
    }
}
