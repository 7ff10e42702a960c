package cn.cd100.fzshop.fun.main.login_info;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class RegisterAct1 extends BaseTitleActivity {
}
