/*
 * SMS-code login screen that follows the same flow as password login. init prefills the phone and
 * combines the phone and code text streams, so the login button is enabled only while both hold
 * text. Tapping the code button checks the phone with MobileUtil, starts a 60-second countdown
 * that keeps the button locked, and requests a code; a failed request ends the countdown early so
 * the user can retry. Login posts userNo and captcha as JSON and, on a non-null user, stores the
 * user and phone, opens home and finishes the host activity. onDestroyView ends and drops the
 * animator before unbinding.
 */
package cn.cd100.fzshop.fun.main.login_info.fra;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseLoginFragment;
import cn.cd100.fzshop.base.request.BaseSubscriber;
import cn.cd100.fzshop.base.request.HttpRetrofit;
import cn.cd100.fzshop.fun.bean.UserInfo;
import cn.cd100.fzshop.fun.main.home.HomeNewActivity;
import cn.cd100.fzshop.fun.main.login_info.RegisterAct1;
import cn.cd100.fzshop.fun.widget.ClearEditText;
import cn.cd100.fzshop.utils.GsonHelper;
import cn.cd100.fzshop.utils.GsonUtils;
import cn.cd100.fzshop.utils.MobileUtil;
import cn.cd100.fzshop.utils.SharedPrefUtil;
import cn.cd100.fzshop.utils.ToastUtils;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * 描述: 验证码登录
 */
public class LoginSmsFragment extends BaseLoginFragment {
    /**
     * Butter Knife binding from init, released in onDestroyView after the animator is ended.
     */
    Unbinder unbinder;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sms_login)
    TextView tvLogin;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;

    private UserInfo user;

    @Override
    public int getContentView() {
        return R.layout.frg_login_sms;
    }

    @Override
    public void init(View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        // Prefills with the phone from the last successful login and moves the cursor to its end;
        // a null or empty value leaves the field as is.
        String loginPhone = SharedPrefUtil.getLoginPhone(getContext());
        if (!TextUtils.isEmpty(loginPhone)) {
            etPhone.setText(loginPhone);
            etPhone.setSelection(loginPhone.length());
        }

        Observable<CharSequence> observableEt1 = RxTextView.textChanges(etPhone);
        Observable<CharSequence> observableEt2 = RxTextView.textChanges(etYzm);
        // textChanges emits the current text on subscribe, so this runs immediately. The delete
        // icon depends only on the phone, while the result needs both fields, e.g. phone "138"
        // with an empty code gives false.
        Observable.combineLatest(observableEt1, observableEt2, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                if (charSequence.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
                return charSequence.length() > 0 && charSequence2.length() > 0;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // True enables the gradient login button; false greys it out and disables it until
                // both fields have text.
                if (aBoolean) {
                    tvLogin.setBackgroundResource(R.drawable.bg_gradient);
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_bg_gray1);
                    tvLogin.setTextColor(getResources().getColor(R.color.textColorSample));
                    tvLogin.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved phone on each resume, which also feeds the text stream and refreshes
        // the button.
        String loginPhone = SharedPrefUtil.getLoginPhone(getContext());
        if (!TextUtils.isEmpty(loginPhone)) {
            etPhone.setText(loginPhone);
            etPhone.setSelection(loginPhone.length());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // end() jumps to the final value 0 while tvYzm is still bound, firing a last update that
        // unlocks the button. The listeners are then removed and the field is set to null, so a
        // late error callback in sendSmS skips the animator.
        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        // Runs after the animator is ended, so that final update still reaches a bound tvYzm;
        // later updates are guarded by the tvYzm null checks.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_delete, R.id.tv_sms_login, R.id.tv_yzm, R.id.txtRegistered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                if (etPhone != null) {
                    // Clearing the phone hides this icon and disables login through the combined
                    // text stream.
                    etPhone.setText("");
                }
                break;
            case R.id.tv_yzm:
                sendSmS();
                break;
            case R.id.tv_sms_login:
                login(etPhone.getText().toString(), etYzm.getText().toString());
                break;
            case R.id.txtRegistered:
                toActivity(RegisterAct1.class);
                break;
        }
    }

    /**
     * Returns with no request and no countdown when MobileUtil rejects the phone. The countdown
     * starts before the request so the button locks at once, and a successful send leaves it
     * running for the full 60 seconds.
     */
    protected void sendSmS() {
        String phone = etPhone.getText().toString();
        if (!MobileUtil.CheckoutPhone(getContext(), phone)) return;
        showLoadView();
        startAnimator();
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                // onCompleted does not run after an error, so the loading view is hidden here too.
                hideLoadView();
                ToastUtils.showToast(message);
                // end() jumps the animator to its final value 0, which runs the listener and makes
                // the button clickable again after a failed send. When the view is already gone,
                // onDestroyView has ended and released the animator, and there is nothing to end.
                if (animator != null) {
                    animator.end();
                }
            }

            @Override
            public void onSuccessMessage(Object data) {
                // Only shows a toast: the loading view is hidden in onCompleted and the countdown
                // keeps running.
                ToastUtils.showToast("发送成功,请注意查收");
            }

            @Override
            public void onCompleted() {
                hideLoadView();
            }
        };

        // Mapped as Object because only success or failure of the send is used, not the payload.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().getCaptcha(phone, 0)
                .map(new HttpRetrofit.HttpResultFunc<>());

        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }


    /***
     * 启动倒计时,设置获取验证码按钮不可点
     */
    ValueAnimator animator;

    /**
     * Each call assigns a fresh animator running from 60 down to 0 over 60,000 ms. With the linear
     * interpolator the value drops about one per second, so 20 seconds in the button shows 40.
     */
    private void startAnimator() {
        animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(60 * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values above 0 keep the button unclickable and show the seconds left; 0 unlocks
                // it, whether the animator reaches 0 on its own or end() is called. The null
                // checks cover updates that arrive after unbinding.
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                if (animatedValue > 0) {
                    if (tvYzm != null) {
                        tvYzm.setClickable(false);
                        tvYzm.setText("重新发送(" + animatedValue + "s)");
                    }
                } else {
                    if (tvYzm != null) {
                        tvYzm.setClickable(true);
                        tvYzm.setText("重新获取");
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Same checks and flow as password login, except the second value is the SMS code, sent under
     * the key captcha to captchaLogin.
     */
    protected void login(String UserNo, String captcha) {
        if (TextUtils.isEmpty(UserNo)) {
            ToastUtils.showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        showLoadView();

        BaseSubscriber<UserInfo> baseSubscriber = new BaseSubscriber<UserInfo>(this) {
            @Override
            public void onErrorMessage(String message) {
                hideLoadView();
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(UserInfo data) {
                hideLoadView();
                // A null result only hides the loading view and leaves the user on this screen.
                if (data != null) {
                    ToastUtils.showToast("登录成功");

                    // Builds a new UserInfo from the response's JSON form and stores that object.
                    user = GsonHelper.getGson().fromJson(GsonUtils.toJson(data), UserInfo.class);
                    SharedPrefUtil.saveLoginInfo(getActivity(), user);

                    // Saves the typed phone so both login screens prefill it next time.
                    SharedPrefUtil.saveLoginPhone(getActivity(), UserNo);
                    toActivity(HomeNewActivity.class);

                    getActivity().finish();
                }
            }

            @Override
            public void onCompleted() {
                hideLoadView();
            }
        };

        // The body holds exactly two keys, userNo and captcha, taken from the raw field text.
        Map<String, String> maps = new HashMap<>();
        maps.put("userNo", UserNo);
        maps.put("captcha", captcha);
        String strEntity = GsonUtils.toJson(maps);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, strEntity);

        // HttpResultFunc maps the captchaLogin response to UserInfo before toSubscriber runs it
        // with baseSubscriber.
        Observable<UserInfo> observable = HttpRetrofit.getInstance().getServiceApi().captchaLogin(requestBody)
                .map(new HttpRetrofit.HttpResultFunc<>());

        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }
}
