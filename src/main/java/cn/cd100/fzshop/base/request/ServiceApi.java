/*
 * Each call returns an RxJava Observable of the server's HttpResult wrapper, and Retrofit makes no
 * request until it is subscribed. HttpRetrofit builds the implementation, HttpResultFunc unwraps
 * the data, and toSubscriber moves the work off the main thread.
 */
package cn.cd100.fzshop.base.request;

import cn.cd100.fzshop.fun.bean.UserInfo;
import cn.cd100.fzshop.fun.bean.UserInfoBean;
import cn.cd100.fzshop.fun.main.home.main.bean.ExpireBean;
import cn.cd100.fzshop.fun.mine.bank.bean.BankInfoBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The shop server's calls.
 */
public interface ServiceApi {

    /**
     * Both logins take a ready-made request body and return a UserInfo. Once that is saved with
     * SharedPrefUtil.saveLoginInfo, the client adds its token to later requests.
     */
    @POST("dologin")
    Observable<HttpResult<UserInfo>> dologin(@Body RequestBody body);

    @POST("captchaLogin")
    Observable<HttpResult<UserInfo>> captchaLogin(@Body RequestBody body);

    @GET("getCaptcha")
    Observable<HttpResult<Object>> getCaptcha(@Query("phone") String phone, @Query("type") int type);

    /**
     * These three GETs send no parameters of their own and depend on the token header the client
     * adds.
     */
    @GET("querySysAccount")
    Observable<HttpResult<UserInfoBean>> querySysAccount();

    @GET("expire")
    Observable<HttpResult<ExpireBean>> expire();

    @GET("getMoneybagInfo")
    Observable<HttpResult<BankInfoBean>> getMoneybagInfo();
}
