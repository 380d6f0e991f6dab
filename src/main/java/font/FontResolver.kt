package font

/**
 * Picks fonts by weight and style. Every result is a new list holding all fonts of a single
 * weight, and it is empty only when the input is empty.
 */
class FontResolver {
    /*
     * Selects the fonts of a collection that best match the requested weight and style.
     */
    fun filterFonts(
        fonts: List<Font>,
        targetWeight: FontWeight,
        style: Int
    ): List<Font> {
        // Find all fonts that match style and weight exactly.
        val exactMatch = fonts.filterTo(mutableListOf<Font>()) {
            it.weight == targetWeight && FontStyle.isSameStyle(it.style, style)
        }
        // Several fonts may share the exact weight and style; all of them are returned.
        if (!exactMatch.isEmpty()) return exactMatch

        // No exact match. Filter by style (only if there are fonts that match style exactly)
        val styleMatch = fonts.filterTo(mutableListOf<Font>()) {
            FontStyle.isSameStyle(it.style, style)
        }
        // Without a style match every font is considered for the weight match.
        val fontsForWeightMatching = if (!styleMatch.isEmpty()) styleMatch else fonts

        // Find the closest weight match.
        val matchedWeight: FontWeight?
        if (targetWeight < FontWeight.midRangeStart) {
            // Below the middle range: prefer the closest lighter weight, then the closest heavier one.
            var closestBelow: FontWeight? = null
            var closestAbove: FontWeight? = null
            for (font in fontsForWeightMatching) {
                if (font.weight < targetWeight) {
                    if (closestBelow == null || font.weight > closestBelow) closestBelow =
                        font.weight
                } else if (font.weight <= targetWeight) {
                    // An equal weight can only come from a font of another style, since an equal
                    // weight with the same style returned earlier. It wins outright.
                    closestAbove = font.weight
                    closestBelow = closestAbove
                    break
                } else if (closestAbove == null || font.weight < closestAbove) {
                    closestAbove = font.weight
                }
            }
            // Example: target 300 with weights 200, 250 and 500 gives 250; with only 500 and 600
            // it gives 500.
            matchedWeight = closestBelow ?: closestAbove
        } else if (targetWeight > FontWeight.midRangeEnd) {
            // Above the middle range: prefer the closest heavier weight, then the closest lighter one.
            var closestBelow: FontWeight? = null
            var closestAbove: FontWeight? = null
            for (font in fontsForWeightMatching) {
                if (font.weight < targetWeight) {
                    if (closestBelow == null || font.weight > closestBelow) closestBelow =
                        font.weight
                } else if (font.weight <= targetWeight) {
                    closestAbove = font.weight
                    closestBelow = closestAbove
                    break
                } else if (closestAbove == null || font.weight < closestAbove) {
                    closestAbove = font.weight
                }
            }
            // Example: target 800 with weights 700 and 900 gives 900; with only 400 and 700 it
            // gives 700.
            matchedWeight = closestAbove ?: closestBelow
        } else {
            // Inside the middle range: only weights up to its upper bound, heavier ones preferred.
            val upperBound: FontWeight = FontWeight.midRangeEnd
            var closestBelow: FontWeight? = null
            var closestAbove: FontWeight? = null
            for (font in fontsForWeightMatching) {
                // Weights above the middle range are skipped, so the match stays null when every
                // font is heavier. The fallback below handles that case.
                if (font.weight <= upperBound) {
                    if (font.weight < targetWeight) {
                        if (closestBelow == null || font.weight > closestBelow) closestBelow =
                            font.weight
                    } else if (font.weight <= targetWeight) {
                        closestAbove = font.weight
                        closestBelow = closestAbove
                        break
                    } else if (closestAbove == null || font.weight < closestAbove) {
                        closestAbove = font.weight
                    }
                }
            }
            // The lightest weight at or above the target, within the range, wins; otherwise the
            // heaviest weight below the target.
            matchedWeight = closestAbove ?: closestBelow
        }

        // A null matched weight matches no font, which leaves the list empty.
        val matches = fontsForWeightMatching.filterTo(mutableListOf<Font>()) {
            it.weight == matchedWeight
        }
        // Reached only from the middle branch when every candidate is heavier than the range, or
        // when there are no fonts at all.
        if (matches.isEmpty()) {
            // Nothing found so far: search the weights from the upper bound of the middle range upwards.
            val lowerBound: FontWeight = FontWeight.midRangeEnd
            var closestBelow: FontWeight? = null
            var closestAbove: FontWeight? = null
            for (font in fontsForWeightMatching) {
                if (font.weight >= lowerBound) {
                    if (font.weight < targetWeight) {
                        if (closestBelow == null || font.weight > closestBelow) closestBelow =
                            font.weight
                    } else if (font.weight <= targetWeight) {
                        closestBelow = font.weight
                        closestAbove = closestBelow
                        break
                    } else if (closestAbove == null || font.weight < closestAbove) {
                        closestAbove = font.weight
                    }
                }
            }
            // Every candidate here is at least the range end, and so at or above the target. The
            // lightest of them is chosen.
            val fallbackWeight = closestAbove ?: closestBelow

            return fontsForWeightMatching.filterTo(mutableListOf<Font>()) {
                it.weight == fallbackWeight
            }
        } else {
            return matches
        }
    }
}
