package com.norbenix.linfder

/**
 * The launcher aliases of the manifest, in the order ChangeLogoActivity stores as changeLogoIndex.
 */
object LauncherAliases {
    val aliasEntityArrayList = arrayListOf(
        AliasEntity(".LogoDefault", "默认", R.drawable.ic_alias_default),
        AliasEntity(".LogoCalculator", "计算器", R.drawable.ic_alias_calculator),
        AliasEntity(".LogoCalendar", "日历", R.drawable.ic_alias_calendar)
    )
}
