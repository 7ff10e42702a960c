package cn.cd100.fzshop.fun.bean;

import java.io.Serializable;

/**
 * The logged-in account: its company name and logo url.
 */
public class UserInfoBean implements Serializable {
    private String company;
    private String logo;

    public String getCompany() {
        return company;
    }

    public String getLogo() {
        return logo;
    }
}
