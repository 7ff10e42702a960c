package cn.cd100.fzshop.base.request;

import java.io.IOException;

import cn.cd100.fzshop.App;
import cn.cd100.fzshop.fun.bean.UserInfo;
import cn.cd100.fzshop.utils.GsonHelper;
import cn.cd100.fzshop.utils.SharedPrefUtil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The shop server's client. Every request carries the token of the saved login, if there is one.
 */
public class HttpRetrofit {
    /**
     * The shop server on this machine (stubs/shop/ShopServer.java).
     */
    public static final String BASE_URL = "http://127.0.0.1:18090/";
    private static HttpRetrofit instance;
    private final ServiceApi serviceApi;

    private HttpRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                UserInfo user = SharedPrefUtil.getLoginInfo(App.getInstance());
                Request request = chain.request();
                if (user != null) {
                    request = request.newBuilder().header("token", user.getToken()).build();
                }
                return chain.proceed(request);
            }
        }).build();
        serviceApi = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ServiceApi.class);
    }

    public static synchronized HttpRetrofit getInstance() {
        if (instance == null) {
            instance = new HttpRetrofit();
        }
        return instance;
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    /**
     * Runs the request off the main thread and hands its result to the subscriber on the main
     * thread.
     */
    public <T> void toSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Unwraps the data of a successful answer; any other code fails with the server's message.
     */
    public static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> result) {
            if (result.getCode() != 0) {
                throw new RuntimeException(result.getMessage());
            }
            return result.getData();
        }
    }
}
