package cn.cd100.fzshop.fun.main.home.main.bean;

/**
 * Membership state: expire is 0 while valid and 1 once expired; effectDt is the expiry date.
 */
public class ExpireBean {
    private int expire;
    private String effectDt;

    public int getExpire() {
        return expire;
    }

    public String getEffectDt() {
        return effectDt;
    }
}
