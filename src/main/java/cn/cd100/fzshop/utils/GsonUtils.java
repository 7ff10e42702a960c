/*
 * Serialises any object to JSON with GsonHelper's shared Gson.
 */
package cn.cd100.fzshop.utils;

public class GsonUtils {

    public static String toJson(Object object) {
        return GsonHelper.getGson().toJson(object);
    }
}
