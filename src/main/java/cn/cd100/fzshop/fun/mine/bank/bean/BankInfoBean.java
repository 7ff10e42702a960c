package cn.cd100.fzshop.fun.mine.bank.bean;

/**
 * Wallet state, each 1 when done and 0 when not: signed, withdrawal mobile set, bank card bound.
 */
public class BankInfoBean {
    private int checkSign;
    private int checkMobileWithdraw;
    private int checkBank;

    public int getCheckSign() {
        return checkSign;
    }

    public int getCheckMobileWithdraw() {
        return checkMobileWithdraw;
    }

    public int getCheckBank() {
        return checkBank;
    }
}
