/*
 * Shows the merchant's account screen. It loads the account profile, the membership expiry and the
 * wallet status from the server, and routes taps to other screens. All three requests follow one
 * pattern: a BaseSubscriber whose onSuccessMessage writes a field or a view, and an Observable
 * mapped by HttpResultFunc and handed to toSubscriber. The membership state kept in type sets the
 * colours chosen by setData and decides whether the wallet and bank-card taps do anything.
 * bankInfoBean picks which bank step opens. Account info is fetched in init and again on any
 * EventBus event, and expiry and wallet info are fetched on every onResume.
 */
package cn.cd100.fzshop.fun.main.home.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.fzshop.R;
import cn.cd100.fzshop.base.BaseActivity2;
import cn.cd100.fzshop.base.request.BaseSubscriber;
import cn.cd100.fzshop.base.request.HttpRetrofit;
import cn.cd100.fzshop.fun.bean.UserInfoBean;
import cn.cd100.fzshop.fun.main.home.bank.SignActivity;
import cn.cd100.fzshop.fun.main.home.main.bean.ExpireBean;
import cn.cd100.fzshop.fun.mine.Agree_Act;
import cn.cd100.fzshop.fun.mine.SettingActivity;
import cn.cd100.fzshop.fun.mine.bank.AddBank_Act;
import cn.cd100.fzshop.fun.mine.bank.BinderBank1_Act;
import cn.cd100.fzshop.fun.mine.bank.BinderBank2_Act;
import cn.cd100.fzshop.fun.mine.bank.Waltet_Act;
import cn.cd100.fzshop.fun.mine.bank.bean.BankInfoBean;
import cn.cd100.fzshop.fun.mine.delivery.DeliverySet_Act;
import cn.cd100.fzshop.fun.widget.EaseImageView;
import cn.cd100.fzshop.utils.GlideUtils;
import cn.cd100.fzshop.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MineAct extends BaseActivity2 {

    /**
     * Views are injected by ButterKnife.bind in init and must not be touched before that call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ev_head)
    EaseImageView evHead;
    @BindView(R.id.layBusy)
    LinearLayout layBusy;
    @BindView(R.id.tvMoreBusy)
    TextView tvMoreBusy;
    @BindView(R.id.tvBusy)
    TextView tvBusy;
    @BindView(R.id.ivWalet)
    ImageView ivWalet;
    @BindView(R.id.tvWalet)
    TextView tvWalet;
    @BindView(R.id.tvBankCard)
    TextView tvBankCard;
    /**
     * Last account profile from getData. The renew and open buttons pass it to BusyMember_Act, and
     * it is null until the first success.
     */
    private UserInfoBean userInfoBean;
    /**
     * Last wallet status from getMoneybagInfo. It stays null until a success arrives, and the
     * bank-card tap does nothing while it is null.
     */
    private BankInfoBean bankInfoBean;

    @Override
    public int getContentView() {
        return R.layout.act_mine;
    }

    @Override
    public void init() {
        // Binding must come before the calls below, since setData and the request callbacks write
        // to the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus can reload the profile
        // while the activity exists.
        EventBus.getDefault().register(this);
        /** 获取个人信息*/
        getData();
        // Greys out the wallet area until expire() reports the real state. This only changes
        // looks: the field type keeps its default 0 until expire() succeeds.
        setData(1);
        /** 会员有效期*/
        expire();

    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint, with 0 meaning none
     * yet.
     */
    long lastTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms sends the user to the home screen instead of finishing
            // this activity. For example, a hint at 10000 ms and a press at 11500 ms gives 1500 <
            // 2000, so home opens. A press at 12500 ms instead shows the hint again and resets
            // lastTime.
            if ((System.currentTimeMillis() - lastTime) < 2000) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                ToastUtils.showToast("双击退出应用");
                lastTime = System.currentTimeMillis();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the back key, so the default back handling, which would finish
        // the activity, never runs.
        return true;
    }

    private void getData() {
        // Errors are shown as a toast with the server message. A null payload is ignored and
        // leaves the current name and logo.
        BaseSubscriber<UserInfoBean> subscriber = new BaseSubscriber<UserInfoBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(UserInfoBean data) {
                if (data != null) {
                    userInfoBean = data;
                    tvName.setText(data.getCompany());
                    // Logo loading is skipped for null or empty values, so the previous image
                    // stays.
                    if (!TextUtils.isEmpty(data.getLogo())) {
                        GlideUtils.loadRoundCircleImage(MineAct.this, data.getLogo(), evHead);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        // HttpResultFunc maps the raw response to its payload before toSubscriber runs the request
        // and feeds the subscriber.
        Observable<UserInfoBean> observable = HttpRetrofit.getInstance().getServiceApi().querySysAccount()
                .map(new HttpRetrofit.HttpResultFunc<UserInfoBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @OnClick({R.id.tvGetCode, R.id.tvRenew, R.id.tvBusy, R.id.layWallet, R.id.tvBankCard, R.id.tvExpressSet,
            R.id.layManual, R.id.layAgreement, R.id.layPolicy, R.id.laySet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                ToastUtils.showToast("敬请期待");
                break;
            //设置
            case R.id.laySet:
                toActivity(SettingActivity.class);
                break;
            //会员续期
            case R.id.tvRenew:
                startActivity(new Intent(this, BusyMember_Act.class)
                        .putExtra("userInfoBean", userInfoBean));
                break;
            //开通会员
            case R.id.tvBusy:
                startActivity(new Intent(this, BusyMember_Act.class)
                        .putExtra("userInfoBean", userInfoBean));
                break;
            //  钱包
            case R.id.layWallet:
                // The wallet opens only for state 0, and any other value leaves the tap without
                // effect.
                if (type == 0) {
                    toActivity(Waltet_Act.class);
                }
                break;
            //  银行卡
            case R.id.tvBankCard:
                // Bank setup resumes at the first unfinished step. For example, mobile check 1
                // with bank 0 opens BinderBank2_Act, and bank 1 with sign 0 opens SignActivity.
                // Combinations that match no branch open nothing.
                if (type == 0 && bankInfoBean != null) {
                    /** 已签约则添加银行卡，否则按进度继续绑卡流程*/
                    if (bankInfoBean.getCheckSign() == 1) {
                        // Sign state 1 goes straight to adding a card, whatever the mobile and
                        // bank flags hold.
                        toActivity(AddBank_Act.class);
                    }else {
                        if (bankInfoBean.getCheckMobileWithdraw() == 0){
                            toActivity(BinderBank1_Act.class);
                        }  else if (bankInfoBean.getCheckMobileWithdraw() == 1 && bankInfoBean.getCheckBank() == 0){
                            toActivity(BinderBank2_Act.class);
                        }  else if (bankInfoBean.getCheckBank()  == 1 && bankInfoBean.getCheckSign() == 0){
                            toActivity(SignActivity.class);
                        }
                    }
                }
                break;
            //  快递设置
            case R.id.tvExpressSet:
                toActivity(DeliverySet_Act.class);
                break;
            //  操作手册
            case R.id.layManual:
                // Each document entry opens Agree_Act with a title and a url extra for it to
                // display.
                Intent intent = new Intent(this, Agree_Act.class);
                intent.putExtra("title", "操作手册");
                intent.putExtra("url", "http://betamall.shop.example/guid/manual.html");
                startActivity(intent);
                break;
            //  用户协议
            case R.id.layAgreement:
                Intent intent1 = new Intent(this, Agree_Act.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("url", "https://mall.shop.example/appword/user.html");
                startActivity(intent1);
                break;
            //  隐私政策
            case R.id.layPolicy:
                Intent intent2 = new Intent(this, Agree_Act.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("url", "https://mall.shop.example/appword/privacy.html");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Any posted object triggers a reload, since the parameter type is Object. POSTING mode runs
     * this on the poster's thread, so the request starts on whatever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Object code) {
        /** 获取个人信息*/
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wallet status and expiry reload each time the screen returns, so changes made in the
        // opened screens show up. On first show, expire() also runs from init, so two expiry
        // requests run and the later result wins.
        getMoneybagInfo();
        /** 会员有效期*/
        expire();
    }

    /**
     * 获取钱包信息（绑卡、提现手机、签约状态）
     */
    private void getMoneybagInfo() {
        BaseSubscriber<BankInfoBean> subscriber = new BaseSubscriber<BankInfoBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(BankInfoBean data) {

                if (data != null) {
                    // A null payload keeps the previous status, and the bank-card tap keeps acting
                    // on that.
                    bankInfoBean = data;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        };
        Observable<BankInfoBean> observable = HttpRetrofit.getInstance().getServiceApi().getMoneybagInfo()
                .map(new HttpRetrofit.HttpResultFunc<BankInfoBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * 会员状态：0 有效，1 已过期
     */
    private int type;

    private void expire() {
        BaseSubscriber<ExpireBean> subscriber = new BaseSubscriber<ExpireBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(ExpireBean data) {
                if (data != null) {
                    // 0 means active and 1 expired, per the field comment. Any other value shows
                    // the expiry date like 0, but setData greys it out like 1, and the wallet and
                    // bank taps stay inactive.
                    type = data.getExpire();
                    if (type == 1) {
                        tvMoreBusy.setText("会员已过期");
                    } else {
                        tvMoreBusy.setText("有效期到：" + data.getEffectDt());
                    }
                    // setData gets the same value that the click handlers read from type, so looks
                    // and tap behaviour match.
                    setData(type);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Observable<ExpireBean> observable = HttpRetrofit.getInstance().getServiceApi().expire()
                .map(new HttpRetrofit.HttpResultFunc<ExpireBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Only 0 gives the normal icons and black text for wallet and bank card. Every other value,
     * including the 1 passed from init, gives grey icons and gray text. The bank-card icon is set
     * as its top compound drawable at its intrinsic size.
     */
    private void setData(int type) {
        if (type == 0) {
            ivWalet.setImageResource(R.drawable.mine_card_1);
            //钱包布局
            Drawable drawable1 = getResources().getDrawable(R.drawable.mine_card_2);
            tvBankCard.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            tvBankCard.setTextColor(getResources().getColor(R.color.colorBlack));
            tvWalet.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            ivWalet.setImageResource(R.drawable.mine_card_grey_1);
            //钱包布局
            Drawable drawable1 = getResources().getDrawable(R.drawable.mine_card_grey_2);
            tvBankCard.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            tvBankCard.setTextColor(getResources().getColor(R.color.gray));
            tvWalet.setTextColor(getResources().getColor(R.color.gray));
        }
    }
}
