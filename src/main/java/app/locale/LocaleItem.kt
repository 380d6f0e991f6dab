/*
 * Wraps a LocaleTag. Equality and hash use only the language tag, so items built from different
 * info objects with the same tag count as equal. The string constructor parses through the shared
 * provider, and getDefault takes the first of that provider's current locales.
 */
package app.locale

class LocaleItem(private val info: LocaleTag) {

    constructor(tag: String) : this(info = LocaleProviderHolder.provider.parseLanguageTag(tag))

    fun getInfo(): LocaleTag = info

    fun getLanguageTag(): String { return info.getLanguageTag() }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        if (other !is LocaleItem) return false

        if (this === other) return true

        return getLanguageTag() == other.getLanguageTag()
    }

    override fun hashCode(): Int { return getLanguageTag().hashCode() }

    companion object {
        fun getDefault(): LocaleItem {
            return LocaleProviderHolder.provider.getCurrentLocales().get(0)
        }
    }

    override fun toString(): String {
        return getLanguageTag()
    }
}
