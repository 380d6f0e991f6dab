/*
 * Turns the system LocaleList into LocaleItems and caches the result under a lock. A change is
 * detected by reference, not by content: a different LocaleList instance from getDefault causes a
 * rebuild even if its locales are equal.
 */
package app.locale

import android.os.LocaleList
import java.util.Locale
import sync.LockFactory

class LocaleListProvider: LocaleProvider {

    private var cachedLocales: LocaleListHolder? = null
    private var lastLocaleList: LocaleList? = null
    private val lock = LockFactory.create()

    override fun getCurrentLocales(): LocaleListHolder {
        val list = LocaleList.getDefault()
        synchronized(lock) {
            // Rebuild the cached list only when the system locale list has changed
            if (list !== lastLocaleList || cachedLocales == null) {
                // Keeps the system order, so item 0 is the first system locale, which
                // LocaleItem.getDefault reads.
                val locales = (0 until list.size()).map { index ->
                    LocaleItem(info = LocaleInfo(list[index]))
                }

                cachedLocales = LocaleListHolder(locales)
                lastLocaleList = list
            }

            // The check above guarantees a value here, because a null cache is always rebuilt
            // first.
            return cachedLocales!!
        }
    }

    override fun parseLanguageTag(tag: String): LocaleTag {
        return LocaleInfo(Locale.forLanguageTag(tag))
    }
}
