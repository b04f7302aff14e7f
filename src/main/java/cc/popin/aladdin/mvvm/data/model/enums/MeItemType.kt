package cc.popin.aladdin.mvvm.data.model.enums

/**
 * 我的页面条目类型
 */
enum class MeItemType(val type: Int) {
    /**
     * 顶部盒子
     */
    TopItem(1),

    /**
     * 圆形菜单
     */
    RoundItem(2),

    /**
     * 背景盒子
     */
    BackGroundItem(3),

    /**
     * ListItem
     */
    ListItem(4),

    /**
     * ListItem
     */
    ListRightItem(4);

}
