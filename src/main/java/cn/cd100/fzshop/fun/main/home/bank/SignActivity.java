package cn.cd100.fzshop.fun.main.home.bank;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class SignActivity extends BaseTitleActivity {
}
