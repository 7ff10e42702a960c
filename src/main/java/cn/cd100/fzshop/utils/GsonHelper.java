/*
 * Holds one shared Gson for Retrofit's converter and the saved login JSON.
 */
package cn.cd100.fzshop.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonHelper {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
