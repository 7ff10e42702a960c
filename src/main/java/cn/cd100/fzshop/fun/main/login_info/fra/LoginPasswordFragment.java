/*
 * Password login screen. init binds the views, prefills the phone field from the saved login phone
 * and lets the checkbox switch password visibility. It also combines the phone and password text
 * streams, so the login button is enabled only while both hold text. Clicking login checks the two
 * strings and posts them as a JSON body with keys userNo and pwd through the shared Retrofit
 * service. On a non-null user it saves the user and phone to shared preferences, opens the home
 * activity and finishes the host activity.
 */
package cn.cd100.fzshop.fun.main.login_info.fra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import cn.cd100.fzshop.utils.GsonHelper;
import cn.cd100.fzshop.utils.GsonUtils;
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
 * 描述: 密码登录
 */
public class LoginPasswordFragment extends BaseLoginFragment {
    /**
     * Holds the Butter Knife binding made in init; onDestroyView unbinds through it, so init must
     * have run before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.txtRegistered)
    TextView txtRegistered;

    /**
     * Last logged-in user, rebuilt from the server response in onSuccessMessage and then saved to
     * shared preferences.
     */
    private UserInfo user;


    public static Activity istants;

    @Override
    public int getContentView() {
        return R.layout.frg_login_password;
    }

    @SuppressLint("CheckResult")
    @Override
    public void init(View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        // Prefills with the phone stored by the last successful login; a null or empty value
        // leaves the field untouched. The cursor goes to the end, so a saved 11-digit phone puts
        // it at index 11.
        String loginPhone = SharedPrefUtil.getLoginPhone(getContext());
        if (!TextUtils.isEmpty(loginPhone)) {
            etPhone.setText(loginPhone);
            etPhone.setSelection(loginPhone.length());
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Both branches keep TYPE_CLASS_TEXT and switch only the variation between
                    // visible and masked password.
                    etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the password after the input type changes.
                etPsd.setSelection(etPsd.getText().length());
            }
        });

        Observable<CharSequence> observableEt1 = RxTextView.textChanges(etPhone);
        Observable<CharSequence> observableEt2 = RxTextView.textChanges(etPsd);
        // combineLatest waits until both fields have emitted, and RxBinding textChanges emits the
        // current text on subscribe, so this runs at once with any prefilled phone. The delete
        // icon follows the phone field alone, while the result needs both, e.g. phone "138" with
        // an empty password gives false.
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
                // True gives the gradient style and enables the button; false greys it out and
                // disables it, so an incomplete form cannot start a login.
                if (aBoolean) {
                    tvPwdLogin.setBackgroundResource(R.drawable.bg_gradient);
                    tvPwdLogin.setTextColor(getResources().getColor(R.color.white));
                    tvPwdLogin.setEnabled(true);
                } else {
                    tvPwdLogin.setBackgroundResource(R.drawable.shape_bg_gray1);
                    tvPwdLogin.setTextColor(getResources().getColor(R.color.textColorSample));
                    tvPwdLogin.setEnabled(false);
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
        // Reloads the saved phone on every resume, so a phone stored since init shows up; setting
        // the text also drives the combined stream and the button state.
        String loginPhone = SharedPrefUtil.getLoginPhone(getContext());
        if (!TextUtils.isEmpty(loginPhone)) {
            etPhone.setText(loginPhone);
            etPhone.setSelection(loginPhone.length());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.iv_delete, R.id.tv_pwd_login, R.id.tvBtnFogWord, R.id.txtRegistered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the phone makes the text stream hide this icon and disable the login
                // button.
                if (etPhone != null) {
                    etPhone.setText("");
                }
                break;
            case R.id.tv_pwd_login:
                login(etPhone.getText().toString(), etPsd.getText().toString());
                break;
            case R.id.tvBtnFogWord:
                ToastUtils.showToast("忘记密码敬请期待");
                break;
            case R.id.txtRegistered:
                toActivity(RegisterAct1.class);
                break;
        }
    }

    /**
     * Both inputs are checked before any network work; an empty value shows a toast and returns
     * before the loading view appears. The loading view shown next is hidden by whichever of
     * error, success or completion arrives.
     */
    protected void login(String UserNo, String password) {
        if (TextUtils.isEmpty(UserNo)) {
            ToastUtils.showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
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

                    // Builds a new UserInfo from the response's JSON form, and that object is what
                    // gets stored.
                    user = GsonHelper.getGson().fromJson(GsonUtils.toJson(data), UserInfo.class);
                    SharedPrefUtil.saveLoginInfo(getActivity(), user);

                    // Stores the phone the user typed, not a value from the response, for the next
                    // prefill.
                    SharedPrefUtil.saveLoginPhone(getActivity(), UserNo);
                    toActivity(HomeNewActivity.class);
                    // Finishing the host activity closes the login screen once home has been
                    // opened.
                    getActivity().finish();
                }
            }

            @Override
            public void onCompleted() {
                hideLoadView();
            }
        };

        // The body is a JSON object with exactly the two keys userNo and pwd, holding the
        // trimmed-free raw field text.
        Map<String, String> maps = new HashMap<>();
        maps.put("userNo", UserNo);
        maps.put("pwd", password);
        String strEntity = GsonUtils.toJson(maps);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, strEntity);

        // The dologin response is mapped through HttpResultFunc to the UserInfo type the
        // subscriber expects, and toSubscriber then runs the request with baseSubscriber.
        Observable<UserInfo> observable = HttpRetrofit.getInstance().getServiceApi().dologin(requestBody)
                .map(new HttpRetrofit.HttpResultFunc<>());

        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }
}
