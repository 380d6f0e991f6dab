/*
 * Links diagnostic section keys to drawable icons, looked up through a map built once from all
 * entries.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.valvavan.restaurants.R

enum class SectionIcon(val text: String, val image: Int) {
    SETTINGS("settings", R.drawable.ic_support_chat_diagnostic_settings),
    MENU("menu", R.drawable.ic_support_chat_diagnostic_menu),
    VISIBILITY("visibility", R.drawable.ic_support_chat_diagnostic_visibility),
    ERROR("errorRound", R.drawable.ic_support_chat_diagnostic_error);

    companion object {
        private val map: Map<String, SectionIcon> =
            SectionIcon.values().associateBy { it.text }

        /**
         * Matching is exact and case-sensitive; an unknown key such as "error" returns null, since
         * ERROR uses "errorRound".
         */
        fun fromName(name: String): SectionIcon? {
            return map[name]
        }
    }
}
