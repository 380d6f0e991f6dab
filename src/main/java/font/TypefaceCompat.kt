package font

import android.graphics.Typeface
import android.os.Build

/**
 * Applies synthetic bold and italic to [typeface] where the matched [font] differs from the request.
 */
fun applyStyle(
    fontSynthesis: Int,
    typeface: Any?,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: Int
): Any? {

    // Anything that is not a platform Typeface, including null, is returned unchanged.
    if (typeface !is Typeface) {
        return typeface
    }

    // Bold is synthesized only to go from a font lighter than the threshold to a requested weight
    // at or above it. Weight differences on one side of the threshold are left alone.
    val needsSyntheticBold = FontSynthesis.synthesizeBold(fontSynthesis) &&
        font.weight != requestedWeight && requestedWeight >= FontWeight.syntheticBoldThreshold &&
        font.weight < FontWeight.syntheticBoldThreshold

    val needsSyntheticItalic = FontSynthesis.synthesizeItalic(fontSynthesis) &&
        !FontStyle.isSameStyle(requestedStyle, font.style)

    if (!needsSyntheticItalic && !needsSyntheticBold) {
        return typeface
    }

    // The weight-taking Typeface.create overload exists only from API 28.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // Before API 28 only the bold and italic style flags are applied.
        val style = typefaceStyle(
            needsSyntheticBold,
            needsSyntheticItalic && FontStyle.isSameStyle(requestedStyle, FontStyle.italic.value)
        )
        // The italic flag is passed only for an italic request, so a normal request on an italic
        // font passes no italic flag.
        Typeface.create(typeface, style)
    } else {
        // From API 28 the exact weight and the italic flag are set.
        val weight = if (needsSyntheticBold) requestedWeight.value
        else font.weight.value
        // Without synthetic italic the matched font's own style is kept, so a bold-only synthesis
        // does not drop italic.
        val isItalic =
            if (needsSyntheticItalic) {
                FontStyle.isSameStyle(
                    requestedStyle,
                    FontStyle.italic.value
                )
            } else FontStyle.isSameStyle(
                font.style,
                FontStyle.italic.value
            )
        TypefaceApi28.create(typeface, weight, isItalic)
    }
}
