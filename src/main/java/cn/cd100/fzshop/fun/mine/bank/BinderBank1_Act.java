package cn.cd100.fzshop.fun.mine.bank;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class BinderBank1_Act extends BaseTitleActivity {
}
