package cn.cd100.fzshop.fun.bean;

/**
 * The login result. The token names the logged-in account on later requests.
 */
public class UserInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
