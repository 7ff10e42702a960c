/*
 * Carries one report record as fields whose getters and setters store and return values unchanged,
 * with no validation or derived values.
 */
package cn.cd100.fzshop.fun.main.home.main.bean;

/**
 * No toString is defined, so printing an instance gives Object's form of class name and hash code
 * rather than the field values.
 */
public class HomePageObject {
    /**
     * Most values are Strings returned exactly as set, so counts and amounts arrive as text and a
     * missing one stays null.
     */
    private String id;
    private String sysAccount;
    private String compName;
    private String repDate;
    private String browcustCnt;
    private String newcustCnt;
    private String orderCnt;
    private String rechargeInc;
    private String orderInc;
    private String cashInc;
    /**
     * rechargeUse and turnover are the only numeric fields. As doubles they read 0.0 until set, so
     * an unset value cannot be told from a real zero.
     */
    private double rechargeUse;
    private String couponUseCnt;
    private String couponMoney;
    private double turnover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSysAccount() {
        return sysAccount;
    }

    public void setSysAccount(String sysAccount) {
        this.sysAccount = sysAccount;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getRepDate() {
        return repDate;
    }

    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

    public String getBrowcustCnt() {
        return browcustCnt;
    }

    public void setBrowcustCnt(String browcustCnt) {
        this.browcustCnt = browcustCnt;
    }

    public String getNewcustCnt() {
        return newcustCnt;
    }

    public void setNewcustCnt(String newcustCnt) {
        this.newcustCnt = newcustCnt;
    }

    public String getOrderCnt() {
        return orderCnt;
    }

    public void setOrderCnt(String orderCnt) {
        this.orderCnt = orderCnt;
    }

    public String getRechargeInc() {
        return rechargeInc;
    }

    public void setRechargeInc(String rechargeInc) {
        this.rechargeInc = rechargeInc;
    }

    public String getOrderInc() {
        return orderInc;
    }

    public void setOrderInc(String orderInc) {
        this.orderInc = orderInc;
    }

    public String getCashInc() {
        return cashInc;
    }

    public void setCashInc(String cashInc) {
        this.cashInc = cashInc;
    }

    public double getRechargeUse() {
        return rechargeUse;
    }

    public void setRechargeUse(double rechargeUse) {
        this.rechargeUse = rechargeUse;
    }

    public String getCouponUseCnt() {
        return couponUseCnt;
    }

    public void setCouponUseCnt(String couponUseCnt) {
        this.couponUseCnt = couponUseCnt;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }
}
