/*
 * Adapts a java.util.Locale to LocaleTag, reporting it by its language tag.
 */
package app.locale

import java.util.Locale

class LocaleInfo(val locale: Locale): LocaleTag {
    override fun getLanguageTag(): String {
        return locale.toLanguageTag()
    }
}
