package cn.cd100.fzshop.fun.mine.delivery;

import cn.cd100.fzshop.base.BaseTitleActivity;

/**
 * Only its title bar so far.
 */
public class DeliverySet_Act extends BaseTitleActivity {
}
