/*
 * Reports only the JVM default locale as a one-item list, built fresh on every call with no
 * caching. Tags are parsed the same way as in LocaleListProvider.
 */
package app.locale

import java.util.Locale

class SystemLocaleProvider: LocaleProvider {
    override fun getCurrentLocales(): LocaleListHolder {
        val localeTag = LocaleItem(info = LocaleInfo(Locale.getDefault()))
        return LocaleListHolder(listOf(localeTag))
    }

    override fun parseLanguageTag(tag: String): LocaleTag {
        return LocaleInfo(Locale.forLanguageTag(tag))
    }
}
