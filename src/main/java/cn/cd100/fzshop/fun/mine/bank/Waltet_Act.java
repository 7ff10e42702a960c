package cn.cd100.fzshop.fun.mine.bank;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class Waltet_Act extends BaseTitleActivity {
}
