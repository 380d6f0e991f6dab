/*
 * Converts two-letter country codes to their three-letter ISO forms through a String extension.
 */
package app.resources

object CountryCodeMapper {
    /**
     * Matching is case-sensitive, so any unlisted input such as "ar" or "US" yields "COL".
     */
    fun String.toIso3Code() = when(this) {
        "AR" -> "ARG"
        "CO" -> "COL"
        "MX" -> "MEX"
        "CL" -> "CHL"
        "BR" -> "BRA"
        "PE" -> "PER"
        "CR" -> "CRI"
        "EC" -> "ECU"
        "ES" -> "ESP"
        "UY" -> "URY"
        else -> "COL"
    }
}
