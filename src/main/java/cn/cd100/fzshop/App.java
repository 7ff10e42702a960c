package cn.cd100.fzshop;

import android.app.Application;

/**
 * The application. It keeps itself for the utilities that are called without a context.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
