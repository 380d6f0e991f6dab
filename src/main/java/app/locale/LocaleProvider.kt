/*
 * Supplies the current locale list and parses language tags into LocaleTag values. LocaleItem
 * reaches it through LocaleProviderHolder.
 */
package app.locale

interface LocaleProvider {
    fun getCurrentLocales(): LocaleListHolder
    fun parseLanguageTag(tag: String): LocaleTag
}
