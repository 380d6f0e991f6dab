/*
 * Turns an Order into a printer byte stream. printTicket writes the logo and header, then uses the
 * kitchen and partner flags to choose which sections follow. Every section writes directly to the
 * caller's OutputStream. Text is laid out in fixed columns: price lines are 32 characters wide,
 * and labeled lines have a 22-character left column and a 10-character right column. Anything too
 * long is split, and the overflow goes through printWrapped. The lazily resolved translator and
 * currency symbol are shared by all sections. Formatting set by an EscPosCommands write, such as
 * double height or alignment, carries into the next section until another command changes it.
 */
package print.ticket

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.valvavan.restaurants.R
import com.valvavan.restaurants.ValvavanApplication
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import app.extensions.extractToppingLists
import app.extensions.formatPrice
import app.extensions.formatPriceWithSymbol
import app.extensions.getExceptionMessage
import app.extensions.hasConditionTags
import app.extensions.isMarketplace
import app.extensions.isNotNullOrBlank
import app.extensions.isPickup
import app.extensions.hasTurbo
import app.extensions.isZeroOrNull
import app.extensions.DateUtils.reformatDate
import app.extensions.toQrBitmap
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Locale

object TicketPrinter {

/**
 * Matches any character that is not a letter, number, punctuation mark or separator, so symbols
 * are stripped. For example, "2x Pizza ★" becomes "2x Pizza ".
 */
private val sanitizeRegex = Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]")
/**
 * The provider object is the lazy initializer, so the symbol is looked up once, on first use, and
 * then reused for every ticket.
 */
private val currencySymbol by lazy(CurrencySymbolProvider)
/**
 * Resolved lazily through TranslatorProvider on first access, so the app component only has to be
 * ready when the first ticket prints.
 */
private val translator by lazy(TranslatorProvider)
/**
 * Used instead of ISO-8859-1 for any string that contains Ñ or ñ. The same check is repeated at
 * each write site.
 */
private val cp437Charset: Charset = Charset.forName("CP437")

private fun centerText16(text: String): String = centerText(text, 16, ' ')

/**
 * The right share of the padding is written before the text and the left share after it. For an
 * 11-character text at width 16, padding is 5, left is 2 and right is 3, so 3 fill characters come
 * first. Text longer than the width gives negative counts, repeat does nothing, and the text is
 * returned unchanged.
 */
private fun centerText(text: String, width: Int, fillChar: Char): String {
    val totalPadding = width - text.length
    val left = totalPadding / 2
    val right = totalPadding - left
    return buildString {
        repeat(right) { append(fillChar) }
        append(text)
        repeat(left) { append(fillChar) }
    }
}

/**
 * Collects the plain-text info block as newline-terminated lines, which printHeader then encodes
 * as ISO-8859-1.
 */
private fun buildTicketInfo(order: Order, country: String): String {
    val sb = StringBuilder()
    val user = order.user

    // The delivery-method line appears only for pickup orders.
    if (order.isPickup()) {
        sb.append(translator.getString(R.string.ticket_delivery_method)).append('\n')
    }
    sb.append(translator.getString(R.string.ticket_platform)).append('\n')

    // Converts the cooking start time from ISO-like "yyyy-MM-dd HH:mm:ss" to a day-first form with
    // no leading zero on the day.
    val orderDate = reformatDate(
        dateString = order.cookingTimeStartedAt,
        fromFormat = "yyyy-MM-dd HH:mm:ss",
        toFormat = "d/MM/yyyy HH:mm:ss"
    )

    sb.append(translator.getString(R.string.ticket_date_order, orderDate)).append('\n')

    // The invoice block needs needInvoice to be explicitly true and is skipped for country code
    // "BR". Null invoice fields print as the text "null" through string templates.
    if (user?.needInvoice == true && country != "BR") {
        sb.append(
            translator.getString(
                R.string.order_invoice_invoice_type,
                "${user.invoiceType}"
            )
        ).append('\n')
        sb.append("Email: ${user.email}").append('\n')
        sb.append(
            translator.getString(
                R.string.order_invoice_owner_invoice,
                "${user.invoiceOwner}"
            )
        ).append('\n')
        sb.append("${user.documentForInvoice}: ${user.documentNumberForInvoice}").append('\n')
    }

    // Marketplace orders also print phone and address, with empty text when missing. Zip code and
    // neighborhood are added only when they are non-blank.
    if (order.isMarketplace()) {
        val phone = order.user?.phone.orEmpty()
        val deliveryAddress = order.user?.deliveryAddress.orEmpty()
        sb.append(translator.getString(R.string.ticket_user_phone, phone)).append('\n')
        sb.append(
            translator.getString(
                R.string.ticket_delivery_address,
                deliveryAddress
            )
        ).append('\n')
        if (order.user?.zipCode.isNotNullOrBlank()) {
            val zipCode = order.user?.zipCode.orEmpty()
            sb.append(translator.getString(R.string.order_detail_zip_code, zipCode))
                .append('\n')
        }
        if (order.user?.neighborhood.isNotNullOrBlank()) {
            val neighborhood = order.user?.neighborhood.orEmpty()
            sb.append(translator.getString(R.string.order_detail_neighborhood, neighborhood))
                .append('\n')
        }
    }

    // The payment method prints for marketplace orders, or for any order whose method matches the
    // one literal compared here.
    if (order.isMarketplace() || order.paymentMethod == "edenred") {
        sb.append(
            translator.getString(
                R.string.ticket_payment_method,
                order.paymentMethod.orEmpty()
            )
        ).append('\n')
    }
    // The prime line prints only for marketplace orders with a non-zero, non-null shipping
    // discount.
    if (order.isMarketplace() && !order.primeShippingDiscount.isZeroOrNull()) {
        sb.append(translator.getString(R.string.ticket_prime)).append('\n')
    }
    return sb.toString()
}

/**
 * Counts units plus topping entries per product. For example, 2 units with 3 toppings count as 5,
 * and null units or toppings count as 0.
 */
private fun countItems(order: Order): Int =
    order.products.sumOf { product ->
        (product.units ?: 0) + (product.toppings?.size ?: 0)
    }

/**
 * Prints one topping. A category header comes first when the category differs from lastCategory,
 * then the topping line, indented by one space per nesting level.
 */
private fun printTopping(
    os: OutputStream,
    topping: Topping,
    level: Int,
    lastCategory: String
) {
    // lastCategory is the previous sibling's category, or empty for the first topping, so the
    // first topping of a group always gets a header.
    val isNewCategory = lastCategory != topping.toppingCategory
    val levelSpacing = " ".repeat(level)
    // A unit count of 1 or more is shown as a prefix such as "2x ". A null or zero unit shows the
    // description alone.
    val toppingText = if ((topping.unit ?: 0) >= 1)
        "$levelSpacing${topping.unit}x ${topping.description} \n"
    else
        "$levelSpacing${topping.description} \n"
    val toppingDescription = "$levelSpacing${topping.toppingCategory}: \n"
    val priceText = topping.price.toString()

    if (isNewCategory) {
        // Length is measured without the newline. Headers over 32 characters take the wrapping
        // path, since printPriceLine would otherwise try to fit them on one line.
        if (toppingDescription.replace("\n", "").length > 32) {
            printWrappedPriceLine(os, toppingDescription.uppercase(Locale.getDefault()), "", levelSpacing)
        } else {
            printPriceLine(os, toppingDescription.uppercase(Locale.getDefault()), "", levelSpacing)
        }
    }

    // Headers pass an empty price, so they reach printItemLine's no-price branch and print without
    // an amount.
    os.write(EscPosCommands.SMALL_FEED)

    if (toppingText.replace("\n", "").length > 32) {
        printWrappedPriceLine(os, toppingText, priceText, levelSpacing)
    } else {
        printPriceLine(os, toppingText, priceText, levelSpacing)
    }

    os.write(EscPosCommands.TAB)
}

/**
 * Fits text and price into 32 columns, reserving the price length plus two spaces. A price of
 * "12.5" leaves 26 characters, and longer text goes to printLongPriceLine with topping-style
 * trimming.
 */
private fun printPriceLine(os: OutputStream, text: String, price: String, level: String) {
    when {
        // Only a price that is empty, or becomes empty once ".0" is removed, takes the no-price
        // branch. "0.0" becomes "0" and is still treated as a price.
        price.replace(".0", "") != "" -> {
            val maxItemSize = 32
            val maxAllowedSize =
                maxItemSize - (price.length + 2)
            if (text.length > (maxAllowedSize)) {
                printLongPriceLine(os, text, price, level, true)
            } else {
                printItemLine(os, text, price)
            }
        }

        else -> printItemLine(os, text, price)
    }
}

/**
 * Callers use this when the text exceeds 32 characters, which keeps substring(0, 32) in range.
 */
private fun printWrappedPriceLine(os: OutputStream, text: String, price: String, level: String) {
    when {
        price.replace(".0", "") != "" -> {
            printLongPriceLine(os, text, price, level)
        }

        else -> {
            // With no price, the line is cut hard at 32 characters. The rest goes on the next
            // line, prefixed with the level indentation.
            val wrappedText = "${text.substring(0, 32)}\n"
            val wrappedColumn = "$level${text.substring(32)}"
            val wrappedTextCharset =
                if (wrappedText.contains("Ñ") || wrappedText.contains("ñ")) cp437Charset else Charsets.ISO_8859_1
            os.write(wrappedText.toByteArray(wrappedTextCharset))

            // The continuation is written only if it holds something other than spaces and
            // newlines, so a text that ends exactly at the cut adds no blank line.
            if (wrappedColumn.replace("\n", "").replace(" ", "").isNotNullOrBlank()) {
                val wrappedColumnCharset =
                    if (wrappedColumn.contains("Ñ") || wrappedColumn.contains("ñ")) cp437Charset else Charsets.ISO_8859_1
                os.write(wrappedColumn.toByteArray(wrappedColumnCharset))
            }
        }
    }
}

/**
 * Recurses depth-first, printing each topping before its children, which are deduplicated by id
 * and indented one level deeper. Children receive the same lastCategory the parent received, not
 * the parent's own category.
 */
private fun printToppingTree(
    os: OutputStream,
    topping: Topping,
    level: Int,
    lastCategory: String
) {
    printTopping(os, topping, level, lastCategory)
    topping.children.distinctBy { it.id }.forEach {
        val nextLevel = level + 1
        printToppingTree(os, it, nextLevel, lastCategory)
    }
}

/**
 * Builds one 32-column line with the price right after the padding. The caller must keep
 * firstColumn short enough that the margin is not negative, which printPriceLine ensures, because
 * String.repeat rejects negative counts.
 */
private fun printItemLine(os: OutputStream, firstColumn: String, secondColumn: String) {
    val dataString = if (secondColumn.isNotNullOrBlank()) {
        // firstColumn is measured here with its newline still in it, so the padding comes out one
        // space short of the column width when a newline is present. For example, a 20-character
        // name plus a newline with price "12.5" gives 32 - (4 + 21 + 2) = 5 spaces.
        val margin =
            " ".repeat(
                32 - (secondColumn.length + firstColumn.length + 2)
            )
        if (secondColumn.toDouble() > 0) "${
            firstColumn.replace(
                "\n",
                ""
            )
        } $margin  $${secondColumn.replace(".0", "")}\n"
        else "${
            firstColumn.replace(
                "\n",
                ""
            )
        } $margin     \n"
    } else {
        "${firstColumn.replace("\n", "")}\n"
    }
    // Same Ñ/ñ rule as the other writers: CP437 if present, otherwise ISO-8859-1.
    val itemCharset = if (dataString.contains("ñ") || dataString.contains("Ñ")) cp437Charset else Charsets.ISO_8859_1
    os.write(dataString.toByteArray(itemCharset))
}

/**
 * Sets double height and left alignment before the toppings. These settings stay active for
 * whatever is written next.
 */
private fun printToppingGroups(os: OutputStream, groups: List<List<Topping>?>, level: Int) {
    os.write(EscPosCommands.TAB)
    os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    os.write(EscPosCommands.ALIGN_LEFT)
    os.write(EscPosCommands.LINE_FEED)

    // Null groups are skipped, and duplicate ids within a group print once.
    groups.forEach { group ->
        val filteredGroup = group?.distinctBy { it.id }
        filteredGroup?.forEachIndexed { index, topping ->
            val lastCategory = if (index == 0) "" else filteredGroup.getOrNull(index - 1)?.toppingCategory ?: ""
            printToppingTree(
                os,
                topping,
                level,
                lastCategory
            )
        }
    }
}

/**
 * If a totals error is present, only its message and a retry hint are printed. Otherwise each
 * detail line, both total lines and any cash change are printed. Both paths end with a feed and a
 * separator.
 */
private fun printTotals(os: OutputStream, order: Order) {
    if (order.orderTotals?.orderTotalError != null) {
        val message = "${order.orderTotals?.orderTotalError?.message} ${translator.getString(R.string.login_retry)}"
        os.write(message.toByteArray(Charsets.ISO_8859_1))
    } else {
        order.orderTotals?.details?.forEach { orderTotalDetail ->
            val label = orderTotalDetail.text ?: "-"
            // A zero or null detail value prints "-" instead of an amount.
            val amount = if (orderTotalDetail.value.isZeroOrNull()) "-" else
                "${currencySymbol}${orderTotalDetail.value?.let { formatPrice(it) } ?: 0}"
            printLabeledLine(os, label, amount, 22)
        }

        // Both total lines show the same total value under two different labels.
        printLabeledLine(
            os,
            translator.getString(R.string.order_detail_total_by_charge),
            order.orderTotals?.total?.value.formatPriceWithSymbol(),
            22
        )
        printLabeledLine(
            os,
            translator.getString(R.string.ticket_total_value),
            order.orderTotals?.total?.value.formatPriceWithSymbol(),
            22
        )

        // Cash and change lines are printed only for marketplace orders.
        if (order.isMarketplace()) {
            printCashChange(os, order)
        }
    }
    os.write(EscPosCommands.LINE_FEED)
    printDashedSpace(os)
}

/**
 * At most one user-type label is printed.
 */
private fun printUserType(os: OutputStream, order: Order) {
    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.BOLD_OFF)
    // The combined new-and-pro label is checked first. Moving it below the single-flag branches
    // would make it unreachable.
    when {
        order.user?.isNewUser == true && order.user?.highValueUser == true ->
            os.write(translator.getString(R.string.print_new_and_pro_user).toByteArray(Charsets.ISO_8859_1))

        order.user?.isNewUser == true ->
            os.write(translator.getString(R.string.print_new_user).toByteArray(Charsets.ISO_8859_1))

        order.user?.highValueUser == true ->
            os.write(translator.getString(R.string.print_pro_user).toByteArray(Charsets.ISO_8859_1))
    }
    os.write(EscPosCommands.LINE_FEED)
}

/**
 * The first statement returns early for a null or empty whims list, so no heading or separators
 * are printed.
 */
private fun printWhims(os: OutputStream, order: Order) {
    val whims = order.whims?.takeIf { it.isNotEmpty() } ?: return
    os.write(translator.getString(R.string.orders_whim_comment).toByteArray(Charsets.ISO_8859_1))
    os.write(EscPosCommands.LINE_FEED)
    printDashedSpace(os)
    // Each whim is printed as a quantity of 1 with its formatted price, or 0 when the price is
    // null, in the 22-wide labeled layout with a leading small feed.
    whims.forEach { whim ->
        val name = "1x ${whim.name}"
        val price = "${currencySymbol}${whim.price?.let { formatPrice(it) } ?: 0}"
        printLabeledLine(
            os,
            name,
            price,
            22,
            margin = "    ",
            checkBox = true
        )
        os.write(EscPosCommands.LINE_FEED)
    }
    printDashedSpace(os)
}

/**
 * Nothing is printed when the cash given is zero or null.
 */
private fun printCashChange(os: OutputStream, order: Order) {
    if (!order.cashGivenByUser.isZeroOrNull()) {
        val userCash = order.cashGivenByUser ?: 0.0
        val orderTotal = order.orderTotals?.total?.value ?: 0.0
        val givenText = translator.getString(
            R.string.order_detail_cash_given_by_user,
            currencySymbol + formatPrice(userCash)
        )
        os.write(
            givenText.toByteArray(Charsets.ISO_8859_1)
        )
        os.write(EscPosCommands.LINE_FEED)
        // Change prints only when the cash strictly exceeds the total. For example, cash 20
        // against a total of 15.5 prints change of 4.5, and a null total counts as 0.0.
        if (userCash > orderTotal) {
            val changeText = translator.getString(
                R.string.order_detail_send_change,
                currencySymbol + formatPrice(userCash - orderTotal)
            )
            os.write(
                changeText.toByteArray(Charsets.ISO_8859_1)
            )
        }
    }
}

/**
 * Entry point. It always returns true, because write failures propagate as exceptions rather than
 * as a false result.
 */
fun OutputStream.printTicket(
    order: Order,
    isKitchen: Boolean,
    isPartner: Boolean,
    country: String
): Boolean {
    // Orders with turbo get the turbo logo drawable, and all others get the standard one.
    val logoRes = if (order.hasTurbo()) R.drawable.printer_valvavan_turbo_logo
    else R.drawable.printer_valvavan_logo
    printLogo(this, logoRes)
    write(EscPosCommands.LINE_FEED)
    printHeader(this, order, country)
    // When both flags are false, no case matches and the ticket ends after the header.
    when {
        // The partner kitchen copy prints the priced list, whims, totals, QR section and the
        // product checklist.
        isPartner && isKitchen -> {
            printProductList(this, order)
            printWhims(this, order)
            printTotals(this, order)
            printQrSection(this, order)
            printProducts(this, order, 1)
        }

        // The non-partner kitchen copy prints only the QR section and the checklist.
        !isPartner && isKitchen -> {
            printQrSection(this, order)
            printProducts(this, order, 2)
        }

        // The partner customer copy prints the priced sections and the QR section, with no
        // checklist.
        !isKitchen && isPartner -> {
            printProductList(this, order)
            printWhims(this, order)
            printTotals(this, order)
            printQrSection(this, order, printHeader = false)
        }
    }
    // Trailing feeds advance the paper past the last line, and centering is restored for the next
    // job.
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.ALIGN_CENTER)
    return true
}

private fun printHeader(os: OutputStream, order: Order, country: String) {
    // The surname is reduced to its uppercase first letter. If it is blank, the name line shows
    // only the first name followed by a space.
    val lastName = when {
        order.user?.lastName.isNotNullOrBlank() -> order.user?.lastName
        else -> ""
    }
    val inicial = when {
        lastName.isNotNullOrBlank() -> lastName?.first()?.uppercaseChar().toString()
        else -> ""
    }
    // Double size and bold remain in effect for the order-number line.
    os.write(EscPosCommands.DOUBLE_SIZE_ON)
    os.write(EscPosCommands.BOLD_ON)
    os.write(EscPosCommands.TAB)
    // The order number line is centered within 16 characters, which suits the double-width font.
    val pedidoNumber = "${translator.getString(R.string.ticket_order)} ${order.id}"
    val centeredPedidoNumberOrder = centerText16(pedidoNumber).toByteArray(Charsets.UTF_8)
    os.write(centeredPedidoNumberOrder)
    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    os.write(EscPosCommands.TAB)
    // The name line is printed only when firstName is non-null and non-empty. The following line
    // feed is written either way.
    order.user?.firstName?.takeIf(String::isNotEmpty)?.let {
        val centeredName = centerText16("$it $inicial").toByteArray(Charsets.ISO_8859_1)
        os.write(centeredName)
    }

    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.UNDERLINE_ON)
    os.write(EscPosCommands.UNDERLINE_OFF)
    os.write(EscPosCommands.TAB)

    printUserType(os, order)

    os.write(EscPosCommands.UNDERLINE_ON)
    os.write(EscPosCommands.UNDERLINE_OFF)
    os.write(EscPosCommands.TAB)

    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.ALIGN_LEFT)
    // Only the first store's name is used, or empty text when there are no stores.
    val restaurantName = order.stores?.firstOrNull()?.name.orEmpty()
    val restaurant = "${translator.getString(R.string.ticket_restaurant)} $restaurantName"
    os.write(restaurant.toByteArray(Charsets.ISO_8859_1))
    os.write(EscPosCommands.LINE_FEED)
    // Every info line is encoded as ISO-8859-1, so characters outside that set do not survive the
    // conversion.
    os.write(buildTicketInfo(order, country).toByteArray(Charsets.ISO_8859_1))
    os.write(EscPosCommands.LINE_FEED)
    printDashedSpace(os)
    os.write(EscPosCommands.LINE_FEED)
}

/**
 * Centers and prints the logo, then writes a finishing sequence chosen by manufacturer.
 */
private fun printLogo(os: OutputStream, drawableId: Int) {
    os.write(EscPosCommands.ALIGN_CENTER)
    printImageResource(os, drawableId)
    // Only the manufacturer string matched below gets its own prefix and suffix. Every other
    // device gets the paper-cut command.
    when (Build.MANUFACTURER) {
        "SUNMI" -> {
            os.write(EscPosCommands.SUNMI_PREFIX)
            os.write(EscPosCommands.SUNMI_SUFFIX)
        }

        else -> os.write(EscPosCommands.PAPER_CUT)
    }
    os.write(EscPosCommands.LINE_FEED)
}

/**
 * Decodes the drawable through the application's resources. A null bitmap is skipped.
 */
private fun printImageResource(os: OutputStream, resId: Int) {
    try {
        val bitmap = BitmapFactory.decodeResource(ValvavanApplication.instance().resources, resId)
        if (bitmap != null) {
            os.write(BitmapEncoder.toEscPosBytes(BitmapEncoder.toRaster(bitmap, 0, 0)))
        }
    } catch (e: Exception) {
        e.getExceptionMessage()
    }
}

/**
 * The whole section is skipped when there is no QR code or it cannot be turned into a bitmap.
 */
private fun printQrSection(os: OutputStream, order: Order, printHeader: Boolean = true) {
    val qrBitmap = order.qrInformation?.qrCode?.toQrBitmap()
    if (qrBitmap != null) {
        os.write(EscPosCommands.LINE_FEED)
        // Both header and footer text are written before the image, so they appear above the QR
        // code.
        printQrHeader(os)
        printQrFooter(os)
        printQrImage(os, qrBitmap)
        os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
        printDeliveryCode(os, order)
        os.write(EscPosCommands.ALIGN_LEFT)
        os.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Raster conversion errors are caught, so a bad QR image leaves out only the image.
 */
private fun printQrImage(os: OutputStream, bitmap: Bitmap) {
    try {
        val raster = BitmapEncoder.toRaster(bitmap, 100, 0)
        val escPosBytes = BitmapEncoder.toEscPosBytes(raster)

        os.write(EscPosCommands.ALIGN_CENTER)
        os.write(escPosBytes)
    } catch (e: Exception) {
        e.getExceptionMessage()
    }
}

/**
 * Leaves underline on, so the caption that follows is underlined until another command changes it.
 */
private fun printQrHeader(os: OutputStream) {
    os.write(EscPosCommands.FONT_SMALL)
    os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    os.write(EscPosCommands.SMALL_FEED)
    os.write(translator.getString(R.string.ticket_qr_header).toByteArray(Charsets.UTF_8))
    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.UNDERLINE_ON)
    os.write(EscPosCommands.TAB)
}

private fun printQrFooter(os: OutputStream) {
    os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    os.write(translator.getString(R.string.ticket_qr_footer).toByteArray(Charsets.UTF_8))
    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.UNDERLINE_ON)
    os.write(EscPosCommands.LINE_FEED)
}

/**
 * Printed only when a confirmation code exists. It is passed to the string resource as an Int.
 */
private fun printDeliveryCode(os: OutputStream, order: Order) {
    order.qrInformation?.productConfirmationCode?.let {
        os.write(
            translator
                .getString(R.string.ticket_delivery_code, it.toInt())
                .toByteArray(
                    Charsets.ISO_8859_1
                )
        )
        os.write(EscPosCommands.LINE_FEED)
        printDashedSpace(os)
    }
}

// ESC * bit-image row of 200 columns, each with the middle dots set, printed as a separator line.
private fun printDashedSpace(os: OutputStream) {
    os.write(27)
    os.write(42)
    os.write(0)
    os.write(200)
    os.write(0)
    for (i in 0..199) {
        os.write(24)
    }
}

/**
 * Prints the priced product list: name and unit price, topping group, comments, promotion tag and
 * replacement suggestion, with each product closed by a separator.
 */
private fun printProductList(os: OutputStream, order: Order) {
    os.write(EscPosCommands.TAB)
    os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    os.write(EscPosCommands.ALIGN_LEFT)
    os.write(EscPosCommands.LINE_FEED)

    // The index ties each product to its topping group from extractToppingLists.
    order.products.forEachIndexed { index, product ->
        val productName = "${product.units}x ${product.name}"
        // Symbols are removed from the name before printing, for example emoji.
        val cleanName = productName.replace(sanitizeRegex, "")
        val price =
            "${currencySymbol}${product.priceWithoutToppings?.let { formatPrice(it) } ?: 0}"
        // Product lines use a 22-column name and a 10-column price. A null unit price prints as 0.
        printLabeledLine(os, cleanName, price, 22, margin = "", checkBox = true)

        // Topping groups are extracted from all products and indexed by this product's position.
        val toppingGroups = order.products.extractToppingLists()
        // The guard checks that the list is non-empty and that its size is at least the index, and
        // then the group at that index is read.
        if (toppingGroups.isNotEmpty() && toppingGroups.size >= index) {
            val relevantGroup = listOf(toppingGroups[index])
            printToppingGroups(os, relevantGroup, 1)
        }

        // The promotion tag comes from the first condition of the first global offer. After
        // comments it is preceded by two feeds, and without comments by one.
        if (product.comments.isNotNullOrBlank()) {
            os.write(EscPosCommands.SMALL_FEED)
            os.write(translator.getString(R.string.ticket_comments).toByteArray(Charsets.ISO_8859_1))
            os.write(EscPosCommands.LINE_FEED)
            os.write(product.comments.toString().toByteArray(Charsets.ISO_8859_1))
            os.write(EscPosCommands.TAB)

            if (product.hasConditionTags()) {
                val promo =
                    " ${
                        translator.getString(
                            R.string.order_detail_product_promotion_title,
                            product.globalOffers?.get(0)?.conditions?.get(0)?.tag.toString()
                        )
                    } "
                os.write(EscPosCommands.LINE_FEED)
                os.write(EscPosCommands.LINE_FEED)
                os.write(promo.toByteArray(Charsets.ISO_8859_1))
            }
        } else if (product.hasConditionTags()) {
            val promo =
                " ${
                    translator.getString(
                        R.string.order_detail_product_promotion_title,
                        product.globalOffers?.get(0)?.conditions?.get(0)?.tag.toString()
                    )
                } "
            os.write(EscPosCommands.LINE_FEED)
            os.write(promo.toByteArray(Charsets.ISO_8859_1))
        }

        // The suggestion line pairs the product name with the suggested replacement.
        if (product.replacementSuggestion.isNotNullOrBlank()) {
            os.write(EscPosCommands.SMALL_FEED)
            os.write(EscPosCommands.LINE_FEED)
            os.write(translator.getString(R.string.ticket_suggestion_description).toByteArray(Charsets.ISO_8859_1))
            os.write(EscPosCommands.LINE_FEED)
            os.write("${product.name} por ${product.replacementSuggestion}".toByteArray(Charsets.ISO_8859_1))
            os.write(EscPosCommands.TAB)
        }

        os.write(EscPosCommands.LINE_FEED)
        printDashedSpace(os)
        os.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Writes a checkbox and text, splitting the checkbox from the text so an optional small feed can
 * go between them.
 */
fun OutputStream.printCheckboxLine(
    checkBox: String,
    textRight: String,
    lineWidth: Int,
    margin: String,
    withSmallFeed: Boolean
) {
    // For long text, the checkbox is right-aligned in 13 columns, the first lineWidth characters
    // follow, and the trimmed rest is wrapped under the margin.
    if (textRight.length > lineWidth) {
        val linePrefix = String.format("%13s", checkBox).toByteArray(Charsets.UTF_8)
        write(linePrefix)
        if (withSmallFeed) write(EscPosCommands.SMALL_FEED)
        write(textRight.substring(0, lineWidth).toByteArray(Charsets.ISO_8859_1))
        write(EscPosCommands.TAB)
        write(EscPosCommands.LINE_FEED)
        if (withSmallFeed) write(EscPosCommands.SMALL_FEED)
        val remaining = textRight.substring(lineWidth)
        printWrapped(this, remaining.trim(), margin, lineWidth)
        write(EscPosCommands.TAB)
    } else {
        // For short text, the checkbox is left-justified in 3 columns and the text right-justified
        // in at least 5. For example, "[ ]" and "1x Té" give "[ ]1x Té".
        val line = String.format("%1\$-3s%2\$5s", checkBox, textRight)
        // The first 3 characters are the checkbox column, so the optional small feed falls right
        // after it.
        write(line.substring(0, 3).toByteArray(Charsets.ISO_8859_1))
        if (withSmallFeed) write(EscPosCommands.SMALL_FEED)
        write(line.substring(3).toByteArray(Charsets.ISO_8859_1))
        write(EscPosCommands.TAB)
        write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Prints a topping checklist line. Text up to 22 characters stays on one line, and longer text is
 * cut at 22 with the rest wrapped under a four-space margin.
 */
fun OutputStream.printToppingLine(
    withSmallFeed: Boolean,
    toppingText: String,
    priceText: String,
    margin: String
) {
    val maxLineLength = 22
    if (toppingText.length > maxLineLength) {
        if (withSmallFeed) write(EscPosCommands.SMALL_FEED)
        write(toppingText.substring(0, maxLineLength).toByteArray(Charsets.ISO_8859_1))
        write(EscPosCommands.TAB)
        val formattedLine = String.format("[ ]$toppingText", "%1\$10s")
        write(formattedLine.toByteArray(Charsets.ISO_8859_1))
        write(EscPosCommands.LINE_FEED)
        if (withSmallFeed) write(EscPosCommands.SMALL_FEED)
        val remainder = toppingText.substring(maxLineLength)
        printWrapped(this, remainder.trim(), "    ", maxLineLength)
        write(EscPosCommands.TAB)
    } else {
        // Margin, price marker and checkbox form the first field. With margin "  " and price "$"
        // that is "  $[ ]", which is already wider than the 3-column minimum, so the topping text
        // follows directly.
        val formattedLine = String.format("%1\$-3s%2\$5s", "$margin$priceText[ ]", toppingText)
        write(EscPosCommands.ALIGN_LEFT)
        write(formattedLine.toByteArray(Charsets.ISO_8859_1))
        write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Prints a comment as a checklist line, splitting at 22 columns with a tab before the right-hand
 * part.
 */
private fun printCommentLines(
    os: OutputStream,
    withSmallFeed: Boolean,
    comment: String,
    priceIndicator: String
) {
    val maxLength = 22
    if (comment.length > maxLength) {
        // The first 22 characters include the "[ ]" prefix; the rest of the line is wrapped below.
        val formatted = String.format("%1\$-22s", "[ ]$comment")
        val part1 = formatted.substring(0, maxLength)
        os.write(part1.toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.LINE_FEED)
        val remaining = formatted.substring(maxLength, formatted.length)
        printWrapped(os, remaining.trim(), "    ", maxLength)
    } else {
        // "[ ]comment" is padded to 22 columns, and priceIndicator is right-aligned in 10 columns
        // after the tab.
        val formatted = String.format("%1\$-22s%2\$10s", "[ ]$comment", priceIndicator)
        val part1 = formatted.substring(0, maxLength)
        val part2 = formatted.substring(maxLength)
        if (withSmallFeed) os.write(EscPosCommands.SMALL_FEED)
        os.write(part1.toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.TAB)
        os.write(part2.toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Prints the product checklist: a centered count heading, then each product with its toppings and
 * comments, each followed by a separator.
 */
private fun printProducts(os: OutputStream, order: Order, printType: Int) {
    os.write(EscPosCommands.ALIGN_CENTER)
    os.write(EscPosCommands.LINE_FEED)

    // The heading count adds product units and topping entries, as done in countItems.
    val totalItems = countItems(order)
    val title =
        translator.getString(R.string.printer_advice_check_products).uppercase(Locale.getDefault())
    val summary = "$title ${translator.getString(R.string.ticket_total)} $totalItems"
    os.write(summary.toByteArray(Charsets.ISO_8859_1))
    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.LINE_FEED)

    order.products.forEach { product ->
        val productName = "${product.units}x ${product.name}"
        val cleanName = productName.replace(sanitizeRegex, "")
        // Products use a 22-column checkbox line, and overflow wraps under a four-space margin.
        os.printCheckboxLine("[ ]", cleanName, 22, "    ", true)
        os.write(EscPosCommands.LINE_FEED)

        // Ordered by category index, keeping the topping index order inside each category.
        val toppings = product.toppings
            ?.sortedBy { it.index }
            ?.sortedBy { it.categoryIndex }
        toppings?.forEach { topping ->
            val toppingName =
                "${if ((topping.unit ?: 0) > 1) " ${topping.unit}x " else " "}${topping.description}"
                    .replace(sanitizeRegex, "")
            // A "$" marker appears only for toppings with a non-zero real price. Quantities above
            // 1 get an "Nx " prefix.
            val price =
                if (!topping.totalRealPrice.isZeroOrNull()) String.format("%1\$1s", "$") else ""
            os.printToppingLine(false, toppingName, price, "  ")
        }

        // The comment block is written in double height with the label in brackets. Left alignment
        // is set before the comment lines.
        if (product.comments.isNotNullOrBlank()) {
            os.write(EscPosCommands.LINE_FEED)
            os.write(EscPosCommands.DOUBLE_HEIGHT_ON)
            val commentsLabel =
                translator.getString(R.string.printer_advice_comments_products)
            os.write("[$commentsLabel]".toByteArray(Charsets.ISO_8859_1))
            os.write(EscPosCommands.LINE_FEED)
            os.write(EscPosCommands.ALIGN_LEFT)
            printCommentLines(os, true, product.comments.toString(), "")
        }

        printDashedSpace(os)
    }

    os.write(EscPosCommands.LINE_FEED)
    os.write(EscPosCommands.LINE_FEED)
}

/**
 * Prints text with a price on the first line and the overflow on the next, fitted to 32 columns.
 * The caller must pass text longer than the available width.
 */
private fun printLongPriceLine(
    os: OutputStream,
    text: String,
    price: String,
    level: String,
    isTopping: Boolean = false
) {
    // The price and two spaces are reserved. Price "12.5" leaves 26 characters of text before "
    // $12.5".
    val availableWidth = 32 - (price.length + 2)
    val firstChunk = text.substring(0, availableWidth)
    val wrappedText = "$firstChunk  $${price.replace(".0", "")}\n"
    // Topping continuations are trimmed so the level indentation lines up, while other
    // continuations keep their leading spaces.
    val wrappedColumn =
        (if (isTopping) "$level${text.substring(availableWidth).trim()}"
        else "$level${text.substring(availableWidth)}")

    val wrappedTextCharset =
        if (wrappedText.contains("Ñ") || wrappedText.contains("ñ")) {
            cp437Charset
        } else {
            Charsets.ISO_8859_1
        }
    os.write(wrappedText.toByteArray(wrappedTextCharset))

    // The continuation is skipped when it contains only spaces or newlines.
    if (wrappedColumn.replace("\n", "").replace(" ", "").isNotNullOrBlank()) {
        val wrappedColumnCharset =
            if (wrappedColumn.contains("Ñ") || wrappedColumn.contains("ñ")) {
                cp437Charset
            } else {
                Charsets.ISO_8859_1
            }
        os.write(wrappedColumn.toByteArray(wrappedColumnCharset))
    }
}

/**
 * Prints a left label and right value in width plus 10 columns, with a tab between them. An
 * optional small feed before each text line is used for checkbox items.
 */
private fun printLabeledLine(
    os: OutputStream,
    left: String,
    right: String,
    width: Int,
    margin: String = "",
    checkBox: Boolean = false
) {
    // A label longer than width is cut. The value is printed on the first line, encoded as UTF-8,
    // and the trimmed rest of the label wraps below under the margin.
    if (left.length > width) {
        if (checkBox) os.write(EscPosCommands.SMALL_FEED)
        os.write(left.substring(0, width).toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.TAB)
        val formattedRight = String.format("%1\$10s", right)
        os.write(formattedRight.toByteArray(Charsets.UTF_8))
        os.write(EscPosCommands.LINE_FEED)
        if (checkBox) os.write(EscPosCommands.SMALL_FEED)
        val remaining = left.substring(width, left.length)
        printWrapped(os, remaining.trim(), margin, width)
        os.write(EscPosCommands.TAB)
    } else {
        // With width 22, "Subtotal" and "$12.50" become "Subtotal" plus 14 spaces, then 4 spaces
        // and "$12.50". A value longer than 10 characters is not cut.
        val line = String.format("%1\$-${width}s%2\$10s", left, right)
        val leftSegment = line.substring(0, width)
        val rightSegment = line.substring(width, line.length)

        if (checkBox) os.write(EscPosCommands.SMALL_FEED)
        os.write(leftSegment.toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.TAB)
        os.write(rightSegment.toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Splits text into chunks of width minus margin length, and writes each chunk trimmed and prefixed
 * with the margin on its own line. The margin must be shorter than width, or the chunk size is
 * zero or negative.
 */
private fun printWrapped(os: OutputStream, text: String, margin: String, width: Int) {
    val lineIndent = width - margin.length
    val totalLength = text.length
    // This is ceiling division. Width 22 with a four-space margin gives 18-character chunks, so 40
    // characters print as 18, 18 and 4, and empty text prints nothing.
    val lines =
        if (totalLength % lineIndent == 0) totalLength / lineIndent else (totalLength / lineIndent) + 1

    (0 until lines).forEach { i ->
        val start = i * lineIndent
        // The last chunk stops at the end of the text instead of going past it.
        val end = (start + lineIndent).takeIf { it < totalLength } ?: totalLength

        val segment = text.substring(start, end).trim()
        os.write((margin + segment).toByteArray(Charsets.ISO_8859_1))
        os.write(EscPosCommands.LINE_FEED)
    }
}
}
