/*
 * Byte sequences the ticket code writes to the printer stream. Each is a complete command, so they
 * can be concatenated in any order. The arrays are shared by every caller, so they are written out
 * as they are and their bytes must not be changed.
 */
package print.ticket

/**
 * Standard ESC/POS command bytes for the ticket printers.
 */
object EscPosCommands {
    private const val ESC: Byte = 0x1B
    private const val GS: Byte = 0x1D

    val LINE_FEED = byteArrayOf(0x0A)
    val TAB = byteArrayOf(0x09)
    val ALIGN_LEFT = byteArrayOf(ESC, 0x61, 0x00)
    val ALIGN_CENTER = byteArrayOf(ESC, 0x61, 0x01)
    val BOLD_ON = byteArrayOf(ESC, 0x45, 0x01)
    val BOLD_OFF = byteArrayOf(ESC, 0x45, 0x00)
    val UNDERLINE_ON = byteArrayOf(ESC, 0x2D, 0x01)
    val UNDERLINE_OFF = byteArrayOf(ESC, 0x2D, 0x00)
    /**
     * GS ! puts the width factor in the high nibble and the height factor in the low one, so 0x11
     * doubles both and FONT_NORMAL's 0x00 undoes all three.
     */
    val DOUBLE_HEIGHT_ON = byteArrayOf(GS, 0x21, 0x01)
    val DOUBLE_WIDTH_ON = byteArrayOf(GS, 0x21, 0x10)
    val DOUBLE_SIZE_ON = byteArrayOf(GS, 0x21, 0x11)
    /** Font A, normal size. */
    val FONT_NORMAL = byteArrayOf(ESC, 0x4D, 0x00, GS, 0x21, 0x00)
    /** Print mode back to its defaults (font A, no bold, no double size, no underline). */
    val FONT_RESET = byteArrayOf(ESC, 0x21, 0x00)
    /** Font B, the smaller one. */
    val FONT_SMALL = byteArrayOf(ESC, 0x4D, 0x01)
    /** Feeds the paper a short distance (16 motion units). */
    val SMALL_FEED = byteArrayOf(ESC, 0x4A, 0x10)
    /**
     * ASCII dashes ending in a newline, so the printer feeds after the rule is printed.
     */
    val SEPARATOR_LINE = "--------------------------------\n".toByteArray(Charsets.US_ASCII)
    /** Feeds to the cutter and cuts the paper. */
    val PAPER_CUT = byteArrayOf(GS, 0x56, 0x42, 0x00)
    /** Sunmi printers: back to left alignment and the default line spacing after the logo. */
    val SUNMI_CMD_1 = byteArrayOf(ESC, 0x61, 0x00)
    val SUNMI_CMD_2 = byteArrayOf(ESC, 0x32)
    /** Sunmi printers: feed three lines, then cut. */
    val SUNMI_PREFIX = byteArrayOf(ESC, 0x64, 0x03)
    /**
     * GS V with 1 cuts at once without feeding, unlike PAPER_CUT, which feeds to the cutter first.
     */
    val SUNMI_SUFFIX = byteArrayOf(GS, 0x56, 0x01)
}
