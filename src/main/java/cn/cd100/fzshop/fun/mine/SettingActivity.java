package cn.cd100.fzshop.fun.mine;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class SettingActivity extends BaseTitleActivity {
}
