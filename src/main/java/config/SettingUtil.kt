package config

import prefs.Preferences

/**
 * Display settings of the mvvm screens, kept in the app's preferences.
 */
object SettingUtil {

    private const val KEY_LIST_MODE = "list_mode"

    /**
     * Item animation of the lists: 0 none, 1 to 5 the BaseQuickAdapter animation types in their
     * order (alpha, scale, slide from bottom, left, right).
     */
    fun getListMode(): Int = Preferences.getInt(KEY_LIST_MODE, 0)
}
