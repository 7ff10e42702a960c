package cn.cd100.fzshop.fun.main.home.main;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class BusyMember_Act extends BaseTitleActivity {
}
