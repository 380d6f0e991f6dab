/*
 * Writes an order ticket to a printer as a stream of control bytes from EscPosCommands, text lines
 * and raster images. printTicket writes the logo and customer header first. It then picks the body
 * sections from its two flags and always ends with the advice block and trailing feeds. Every
 * helper writes straight to the same OutputStream, so call order is print order, and a font mode
 * set by one helper stays active until a later command changes it. Text is laid out in columns:
 * helpers pad or cut it to a 22-character left cell and a right column at least 10 wide.
 */
package print.ticket

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.extensions.StringUtils
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.extensions.formatPriceWithSymbol
import app.extensions.hasConditionTags
import app.extensions.hasText
import app.extensions.hasTurbo
import app.extensions.isMarketplace
import app.extensions.isPickup
import app.extensions.isZeroOrNull
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.ValvavanApplication
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import print.ticket.TicketPrinter.printCheckboxLine
import print.ticket.TicketPrinter.printToppingLine
import app.di.AppComponentHolder
import java.io.OutputStream

object OrderTicketPrinter {

/**
 * Computed on first use and then kept for the life of this object, so a currency change after the
 * first print is not picked up.
 */
private val currencySymbol: String by lazy { currencySymbol() }

/**
 * Resolved from the app component on the first string lookup, so that component must exist before
 * any ticket is printed.
 */
private val strings: ResourceProvider by lazy { AppComponentHolder.appComponent().resourceProvider }

/**
 * Matches every character that is not a letter, digit, punctuation or separator. Replacing matches
 * with "" strips symbols: "2x Café+" becomes "2x Café" because "+" is a math symbol.
 */
private val printableFilter = Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]")

/**
 * The flags choose the body. Both true gives products, whims, totals, QR and checklist type 1.
 * listTicket alone gives QR and checklist type 2. ticketOrder alone gives products, whims, totals
 * and QR with no checklist. Both false prints only header and advice. Returns true whenever it
 * returns; a failing write throws instead.
 */
fun OutputStream.printTicket(
    order: Order,
    listTicket: Boolean,
    ticketOrder: Boolean,
    country: String
): Boolean {
    printLogo(this, R.drawable.printer_valvavan_logo)
    // Orders with turbo get a second image right under the main logo.
    if (order.hasTurbo()) {
        printTurboLogo(this, R.drawable.tag_turbo_comanda)
    }
    printCustomerHeader(this, order, country)
    if (ticketOrder && listTicket) {// full ticket
        printProducts(this, order)
        printWhims(this, order)
        printTotals(this, order)
        printQrCode(this, order)
        printCheckList(this, order, 1)
    } else if (!ticketOrder && listTicket) {// list ticket
        printQrCode(this, order)
        printCheckList(this, order, 2)
    } else if (listTicket.not() && ticketOrder) {// ticket order
        printProducts(this, order)
        printWhims(this, order)
        printTotals(this, order)
        printQrCode(this, order)
    }

    // The advice block and three line feeds close every variant. Center alignment is written last
    // and stays set for whatever prints next.
    printAdvice(this, order)
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.LINE_FEED)
    write(EscPosCommands.ALIGN_CENTER)
    return true
}

private fun printLogo(outputStream: OutputStream, imageRes: Int) {
    outputStream.write(EscPosCommands.ALIGN_CENTER)
    printImageResource(outputStream, imageRes)
    // Devices reporting manufacturer "SUNMI" get two device-specific commands after the centered
    // logo. All others are switched back to left alignment.
    if (Build.MANUFACTURER == "SUNMI") {
        outputStream.write(EscPosCommands.SUNMI_CMD_1)
        outputStream.write(EscPosCommands.SUNMI_CMD_2)
    } else {
        outputStream.write(EscPosCommands.ALIGN_LEFT)
    }
    outputStream.write(EscPosCommands.LINE_FEED)
}

/**
 * Decodes the drawable, scales it to width 100 and writes it as raster bytes without changing
 * alignment. A null decode writes nothing. Any exception is caught so the ticket continues, and
 * the message from getExceptionMessage is not written to the stream.
 */
private fun printTurboLogo(outputStream: OutputStream, imageRes: Int) {
    try {
        BitmapFactory.decodeResource(ValvavanApplication.instance.resources, imageRes)
            ?.also {
                outputStream.write(
                    BitmapEncoder.toRasterBytes(
                        BitmapEncoder.scaleToWidth(
                            it,
                            100,
                            0
                        )
                    )
                )
            }
    } catch (e: Exception) {
        ErrorMessages.getExceptionMessage(e)
    }
}

private fun printCustomerHeader(outputStream: OutputStream, order: Order, country: String) {
    val user = order.user
    // Falls back to "" so a missing or blank last name adds nothing after the first name.
    val lastname = if (order.user?.lastName.hasText()) user?.lastName else ""
    outputStream.write(EscPosCommands.FONT_NORMAL)
    outputStream.write(EscPosCommands.DOUBLE_WIDTH_ON)
    outputStream.write(EscPosCommands.BOLD_ON)
    // The id is centered in 16 columns and encoded as ISO-8859-1, while the name line below is
    // sent as UTF-8.
    val centeredID = centerHeader("${order.id}").toByteArray(Charsets.ISO_8859_1)
    outputStream.write(centeredID)
    outputStream.write(EscPosCommands.LINE_FEED)
    // The name prints only when a non-empty first name exists. The following line feed is written
    // either way, which leaves a blank line otherwise.
    user?.firstName?.run {
        if (isNotEmpty()) outputStream.write(
            centerHeader("$this $lastname").toByteArray(
                Charsets.UTF_8
            )
        )
    }
    outputStream.write(EscPosCommands.LINE_FEED)
    outputStream.write(EscPosCommands.UNDERLINE_ON)
    outputStream.write(EscPosCommands.UNDERLINE_OFF)
    outputStream.write(EscPosCommands.FONT_RESET)
    outputStream.write(EscPosCommands.LINE_FEED)
    // Delivery code, then the text block from buildTicketHeader, then a paper feed, in that order.
    printPaymentHeader(outputStream, order)
    outputStream.write(buildTicketHeader(order, country).toByteArray(Charsets.UTF_8))
    outputStream.write(EscPosCommands.LINE_FEED)
    feedPaper(outputStream)
    outputStream.write(EscPosCommands.LINE_FEED)
}

private fun printPaymentHeader(outputStream: OutputStream, order: Order) {
    // Prints only when the order has a confirmation code, which is passed to the format string as
    // an Int through toInt().
    order.qrInformation?.productConfirmationCode?.also {
        outputStream.write(
            strings.getString(
                R.string.ticket_delivery_code,
                it.toInt()
            ).toByteArray(Charsets.UTF_8)
        )
        outputStream.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * Each appendLine adds its own line break, so the whole block is written in one call. Every line
 * except platform and the two times depends on a condition below.
 */
private fun buildTicketHeader(order: Order, country: String): String {
    val builder = StringBuilder()
    if (order.isPickup()) {
        builder.appendLine(strings.getString(R.string.ticket_delivery_method))
    }
    builder.appendLine(strings.getString(R.string.ticket_platform))
    // The cooking start time is reformatted from "yyyy-MM-dd HH:mm:ss" to "d/MM/yyyy HH:mm:ss".
    // The printing time uses the current clock in the same pattern.
    builder.appendLine(
        strings.getString(
            R.string.ticket_date_order,
            DateUtils.reformatDate(
                order.cookingTimeStartedAt,
                "yyyy-MM-dd HH:mm:ss",
                "d/MM/yyyy HH:mm:ss"
            )
        )
    )
    builder.appendLine(
        strings.getString(
            R.string.ticket_printing_time,
            DateUtils.formatCurrentDate("d/MM/yyyy HH:mm:ss")
        )
    )
    order.user?.run {
        // Invoice lines require needInvoice to be exactly true, so null counts as false, and a
        // country other than "BR". Null fields are interpolated as text.
        if (needInvoice == true && country != "BR") {
            builder.appendLine(
                strings.getString(
                    R.string.order_invoice_invoice_type, "$invoiceType"
                )
            )
            builder.appendLine("Email: $email")
            builder.appendLine(
                strings.getString(
                    R.string.order_invoice_owner_invoice,
                    "$invoiceOwner"
                )
            )
            builder.appendLine("$documentForInvoice: $documentNumberForInvoice")
        }
    }
    // Marketplace orders add phone and address, as empty text when missing. Zip code and
    // neighborhood are added only when they have text.
    if (order.isMarketplace()) {
        builder.appendLine(
            strings.getString(
                R.string.ticket_user_phone,
                order.user?.phone.orEmpty()
            )
        )
        builder.appendLine(
            strings.getString(
                R.string.ticket_delivery_address,
                order.user?.deliveryAddress.orEmpty()
            )
        )
        order.user?.zipCode?.takeIf { it.hasText() }?.let {
            builder.appendLine(strings.getString(R.string.order_detail_zip_code, it))
        }
        order.user?.neighborhood?.takeIf { it.hasText() }?.let {
            builder.appendLine(strings.getString(R.string.order_detail_neighborhood, it))
        }
    }
    // The payment method line appears for marketplace orders and also for the "edenred" method on
    // any order type.
    if (order.isMarketplace() || order.paymentMethod == "edenred") {
        builder.appendLine(
            strings.getString(
                R.string.ticket_payment_method,
                order.paymentMethod.orEmpty()
            )
        )
    }
    // The prime line needs a marketplace order whose primeShippingDiscount is neither null nor
    // zero.
    if (order.isMarketplace() && order.primeShippingDiscount.isZeroOrNull().not()) {
        builder.appendLine(strings.getString(R.string.ticket_prime))
    }
    return builder.toString()
}

// Prints "-" when the price is missing or zero
private fun formatOptionalPrice(price: Double?): String {
    return if (price != null && price != 0.0) "$currencySymbol${formatPrice(price)}" else "-"
}

/**
 * Prints nothing unless there is at least one whim. Each whim is a bold row with quantity fixed at
 * 1, framed by a paper feed before and after the list.
 */
private fun printWhims(outputStream: OutputStream, order: Order) {
    order.whims.takeIf { it.isNullOrEmpty().not() }?.let {
        outputStream.write(strings.getString(R.string.orders_whim_comment).toByteArray())
        outputStream.writeNewLine()
        feedPaper(outputStream)
        it.forEach { whim ->
            val productName = "1x ${whim.name}"
            // A null price prints the symbol followed by an unformatted "0".
            val productPrice = "$currencySymbol${whim.price?.let { formatPrice(it) } ?: 0}"
            printTwoColumns(outputStream, productName, productPrice, 22, "    ", true)
            outputStream.writeNewLine()
        }
        feedPaper(outputStream)
    }
}

private fun printTotals(outputStream: OutputStream, order: Order) {
    // When a totals error exists, only its message and the retry text print; no rows, total or
    // cash lines follow.
    if (order.orderTotals?.orderTotalError != null) {
        outputStream.write(
            "${order.orderTotals?.orderTotalError?.message} ${strings.getString(R.string.login_retry)}"
                .toByteArray(charset = Charsets.UTF_8)
        )
    } else {
        order.orderTotals?.details?.forEach { detail ->
            val productName = detail.text ?: "-"
            // A null or zero detail value prints "-" instead of a symbol and zero.
            val productPrice =
                if (detail.value.isZeroOrNull().not()) "$currencySymbol${detail.value?.let { formatPrice(it) } ?: 0}"
                else "-"
            printTwoColumns(outputStream, productName, productPrice, 22, "", false)
        }
        val key = strings.getString(R.string.order_detail_total_by_charge)
        // The grand total row always prints in the normal branch, even when the details list is
        // null.
        val price = order.orderTotals?.total?.value.formatPriceWithSymbol()
        printTwoColumns(outputStream, key, price, 22, "", false)
        // Cash and change lines are added only for marketplace orders.
        if (order.isMarketplace()) {
            printCashChange(outputStream, order)
        }
    }
    // Both branches end with two line feeds. The cash change text has no line break of its own, so
    // it relies on these.
    repeat(2) { outputStream.writeNewLine() }
}

/**
 * Example: cash 20.0 and total 17.5 prints the cash line, then a change line for 2.5. Cash 15.0
 * prints only the cash line. Null or zero cash prints nothing. A missing total counts as 0.0, so
 * the change equals all the cash given.
 */
private fun printCashChange(outputStream: OutputStream, order: Order) {
    if (order.cashGivenByUser.isZeroOrNull().not()) {
        val cashGiven = order.cashGivenByUser ?: 0.0
        val cashToPayTotal = order.orderTotals?.total?.value ?: 0.0
        val cashNumber = strings
            .getString(
                R.string.order_detail_cash_given_by_user,
                "$currencySymbol${formatPrice(cashGiven)}"
            )
        outputStream.write(cashNumber.toByteArray())
        outputStream.writeNewLine()
        if (cashGiven > cashToPayTotal) {
            val change =
                strings
                    .getString(
                        R.string.order_detail_send_change,
                        "$currencySymbol${formatPrice(cashGiven - cashToPayTotal)}"
                    )
            outputStream.write(change.toByteArray())
        }
    }
}


/**
 * Prints only when a QR string exists and generateQrBitmap returns a bitmap. Otherwise no feed,
 * header or footer is written either.
 */
private fun printQrCode(outputStream: OutputStream, order: Order) {
    order.qrInformation?.qrCode?.let {
        val bitmap = StringUtils.generateQrBitmap(it)
        bitmap?.also {
            feedPaper(outputStream)
            outputStream.writeNewLine()
            outputStream.writeNewLine()
            printQrHeader(outputStream)
            printBitmap(outputStream, it)
            printQrFooter(outputStream)
            outputStream.writeNewLine()
        }
    }
}

/**
 * Writes double height and underline on without a FONT_RESET, so those modes stay set until a
 * later command changes them.
 */
private fun printQrFooter(outputStream: OutputStream) {
    outputStream.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    val centered = centerHeader(strings.getString(R.string.ticket_qr_footer))
        .toByteArray(Charsets.ISO_8859_1)
    outputStream.write(centered)
    outputStream.writeNewLine()
    outputStream.write(EscPosCommands.UNDERLINE_ON)
    outputStream.writeNewLine()
}

/**
 * Bold and double-height title. It ends with FONT_RESET after the underline command, so the bitmap
 * that follows starts from reset modes.
 */
private fun printQrHeader(outputStream: OutputStream) {
    outputStream.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    outputStream.write(EscPosCommands.BOLD_ON)
    val centered = centerHeader(strings.getString(R.string.ticket_qr_header))
        .toByteArray(Charsets.ISO_8859_1)
    outputStream.write(centered)
    outputStream.writeNewLine()
    outputStream.write(EscPosCommands.UNDERLINE_ON)
    outputStream.write(EscPosCommands.FONT_RESET)
}

/**
 * Scales to width 100 and centers it. Exceptions are caught so the footer still prints, and the
 * message is not written to the stream.
 */
private fun printBitmap(outputStream: OutputStream, bitmap: Bitmap) {
    try {
        val resizedBitmap = BitmapEncoder.scaleToWidth(bitmap, 100, 0)
        val commands = BitmapEncoder.toRasterBytes(resizedBitmap)
        outputStream.write(EscPosCommands.ALIGN_CENTER)
        outputStream.write(commands)
    } catch (e: Exception) {
        ErrorMessages.getExceptionMessage(e)
    }
}

/**
 * The bold headline is followed by two line feeds, then two checkbox rows with a 28-wide left cell
 * and three-space wrap padding. The second row fills in the user's full name and the order id.
 */
private fun printAdvice(outputStream: OutputStream, order: Order) {
    outputStream.write(EscPosCommands.BOLD_ON)
    outputStream.write(strings.getString(R.string.printer_advice_rt_headline).toByteArray())
    outputStream.write(EscPosCommands.FONT_RESET)
    outputStream.writeNewLine(2)
    outputStream.printCheckboxLine(
        "[ ]",
        strings.getString(R.string.printer_advice_rt_first_advice),
        28,
        "   ",
        false
    )
    outputStream.printCheckboxLine(
        "[ ]",
        strings.getString(
            R.string.printer_advice_rt_second_advice, "${order.user?.fullName}",
            "${order.id}"
        ) + " ", 28, "   ", false
    )
}

private fun printLabeledLine(
    outputStream: OutputStream,
    withBold: Boolean,
    text: String,
    value: String
) {
    // The length test counts only the text, but the printed cell adds "[ ]". So a text of up to 22
    // characters can lose its last 3 characters at the cut to 22. Long text prints its first 19
    // characters after the box, then wraps from character 19 on. The value is dropped in that
    // case.
    if (text.length > 22) {
        val leftCell = String.format("%1$-22s", "[ ]$text").substring(0, 22)
        outputStream.write(leftCell.toByteArray(Charsets.UTF_8))
        outputStream.writeNewLine()
        val textProductName = text.substring(19, text.length)
        printWrapped(outputStream, textProductName.trim(), "    ", 22)
    } else {
        // Example: "No onion" becomes "[ ]No onion" padded to 22, then the value right-aligned in
        // 10. An empty value leaves ten spaces. withBold affects only this short branch, and only
        // the left cell.
        val format = String.format("%1$-22s%2$10s", "[ ]$text", value)
        val leftCell = format.substring(0, 22)
        val rightCell = format.substring(22, format.length)
        if (withBold) outputStream.write(EscPosCommands.BOLD_ON)
        outputStream.write(leftCell.toByteArray(Charsets.UTF_8))
        outputStream.write(EscPosCommands.FONT_RESET)
        outputStream.write(rightCell.toByteArray(Charsets.UTF_8))
        outputStream.writeNewLine()
    }
}

/**
 * Prints a left label and a right value on one row, wrapping an over-long label onto the next
 * lines. The bold switch covers only the label, since FONT_RESET is written before the value.
 */
private fun printTwoColumns(
    outputStream: OutputStream,
    text: String,
    value: String,
    maxLengthLeft: Int,
    wrapPadding: String,
    withBold: Boolean
) {
    // Example with a width of 22: a 30-character name prints its first 22 characters, then the
    // value, then a new line. The remaining 8 characters, trimmed, go through printWrapped with
    // wrapPadding in front.
    if (text.length > maxLengthLeft) {
        if (withBold) outputStream.write(EscPosCommands.BOLD_ON)
        val leftCell = text.substring(0, maxLengthLeft)
        outputStream.write(leftCell.toByteArray(Charsets.UTF_8))
        outputStream.write(EscPosCommands.FONT_RESET)
        // "%10s" only sets a minimum width, so a value longer than 10 prints in full. This branch
        // encodes it as ISO-8859-1, while the short branch uses UTF-8.
        val rightCell = String.format("%1$10s", value)
        outputStream.write(rightCell.toByteArray(Charsets.ISO_8859_1))
        outputStream.writeNewLine()
        if (withBold) outputStream.write(EscPosCommands.BOLD_ON)
        val textProductName = text.substring(maxLengthLeft, text.length)
        printWrapped(outputStream, textProductName.trim(), wrapPadding, maxLengthLeft)
        outputStream.write(EscPosCommands.FONT_RESET)
    } else {
        // Pads the text to maxLengthLeft and the value to 10, then splits at maxLengthLeft so only
        // the left part can be bold. A 22-character text gets no gap before a full 10-character
        // value.
        val format = "%1\$-${maxLengthLeft}s%2\$10s"
        val line = String.format(format, text, value)
        val leftCell = line.substring(0, maxLengthLeft)
        val rightCell = line.substring(maxLengthLeft, line.length)
        if (withBold) outputStream.write(EscPosCommands.BOLD_ON)
        outputStream.write(leftCell.toByteArray(Charsets.UTF_8))
        outputStream.write(EscPosCommands.FONT_RESET)
        outputStream.write(rightCell.toByteArray(Charsets.UTF_8))
        outputStream.writeNewLine()
    }
}

private fun printProducts(outputStream: OutputStream, order: Order) {
    outputStream.write(EscPosCommands.FONT_NORMAL)
    outputStream.write(EscPosCommands.BOLD_ON)
    outputStream.write(EscPosCommands.DOUBLE_HEIGHT_ON)
    // Pickup orders use a different section title.
    val headerResId =
        if (order.isPickup()) R.string.ticket_products_pickup_header else R.string.ticket_products_header
    val header = strings.getString(headerResId).toByteArray(Charsets.UTF_8)
    outputStream.write(header)
    outputStream.writeNewLine()
    outputStream.write(EscPosCommands.UNDERLINE_ON)
    outputStream.write(EscPosCommands.FONT_RESET)
    outputStream.write(EscPosCommands.SEPARATOR_LINE)
    outputStream.writeNewLine()

    order.products.forEach { product ->
        val productName = "${product.units}x ${product.name}"
        // Symbols are stripped from "units x name" before layout, so the cell width counts only
        // printable characters.
        val fixedProductName = productName.replace(printableFilter, "")
        // A null price without toppings prints the symbol followed by an unformatted "0".
        val productPrice = "$currencySymbol${product.priceWithoutToppings?.let { formatPrice(it) } ?: 0}"
        printTwoColumns(outputStream, fixedProductName, productPrice, 22, "    ", true)

        var category: String? = ""
        // sortedBy is stable, so sorting by index and then by categoryIndex orders by category
        // first and keeps index order inside each category.
        product.toppings
            ?.sortedBy { it.index }
            ?.sortedBy { it.categoryIndex }
            ?.forEach { topping ->
                if (category != topping.toppingCategory) {
                    category = topping.toppingCategory
                    printTwoColumns(outputStream, "   ${category ?: "   "}", "", 22, "    ", true)
                }
                // Units above 1 give " 3x name"; one unit or null gives " name". Three more spaces
                // of indent are added below.
                val toppingName = "${if ((topping.unit ?: 0) > 1) " ${topping.unit}x " else " "}${topping.description}"
                printTwoColumns(
                    outputStream,
                    "   $toppingName".replace(printableFilter, ""),
                    formatOptionalPrice(topping.totalRealPrice),
                    22,
                    "        ",
                    false
                )
            }

        // With comments, the promotion tag follows after two line feeds. Without comments it
        // follows after one. In both cases the tag is read from the first condition of the first
        // global offer.
        if (product.comments.hasText()) {
            outputStream.write(EscPosCommands.BOLD_ON)
            outputStream.writeNewLine()
            feedPaper(outputStream)
            outputStream.write(strings.getString(R.string.ticket_comments).toByteArray(Charsets.UTF_8))
            outputStream.writeNewLine()
            outputStream.write("${product.comments}".toByteArray(Charsets.UTF_8))
            outputStream.write(EscPosCommands.FONT_RESET)
            if (product.hasConditionTags()) {
                val comments = product.globalOffers?.get(0)?.conditions?.get(0)?.tag
                val labelPromotion = " ${strings.getString(R.string.order_detail_product_promotion_title, "$comments")} "
                outputStream.writeNewLine(2)
                outputStream.write(labelPromotion.toByteArray(Charsets.UTF_8))
            }
        } else if (product.hasConditionTags()) {
            val comments = product.globalOffers?.get(0)?.conditions?.get(0)?.tag
            val labelPromotion = " ${strings.getString(R.string.order_detail_product_promotion_title, "$comments")} "
            outputStream.writeNewLine()
            outputStream.write(labelPromotion.toByteArray(Charsets.UTF_8))
        }

        // The suggestion prints as the product name, "por", and the suggested text, in bold under
        // its own label.
        if (product.replacementSuggestion.hasText()) {
            outputStream.write(EscPosCommands.BOLD_ON)
            outputStream.writeNewLine()
            feedPaper(outputStream)
            outputStream.write(strings.getString(R.string.ticket_suggestion_description).toByteArray(Charsets.UTF_8))
            outputStream.writeNewLine()
            outputStream.write("${product.name} por ${product.replacementSuggestion}".toByteArray(Charsets.UTF_8))
            outputStream.write(EscPosCommands.FONT_RESET)
        }
        // Each product block ends with a line feed, a paper feed and two more line feeds.
        outputStream.writeNewLine()
        feedPaper(outputStream)
        outputStream.writeNewLine()
        outputStream.writeNewLine()
    }
}

/**
 * A checklist copy of the order: centered icon and title, id and first store name, then one
 * checkbox row per product with its toppings and comments. Type 1 adds a paper feed before the
 * icon; type 2 does not.
 */
private fun printCheckList(outputStream: OutputStream, order: Order, typeCheckList: Int) {
    outputStream.write(EscPosCommands.ALIGN_CENTER)
    if (typeCheckList == 1)
        feedPaper(outputStream)


    outputStream.write(EscPosCommands.LINE_FEED)
    // bigPrint widens the icon to 140 instead of 100.
    printImageResource(outputStream, R.drawable.print_icon_mustache, true)
    outputStream.write(EscPosCommands.LINE_FEED)
    outputStream.write(EscPosCommands.LINE_FEED)
    val header = centerHeader(strings.getString(R.string.printer_advice_check_products))
        .toByteArray(Charsets.UTF_8)
    outputStream.write(header)
    outputStream.write(EscPosCommands.LINE_FEED)
    outputStream.write(("ID: ${order.id}").toByteArray(Charsets.ISO_8859_1))
    outputStream.write(EscPosCommands.LINE_FEED)
    // A missing store list or name writes an empty array, so only the line feed follows.
    outputStream.write(order.stores?.get(0)?.name?.toByteArray(Charsets.UTF_8) ?: byteArrayOf())
    outputStream.write(EscPosCommands.LINE_FEED)
    feedPaper(outputStream)
    outputStream.write(EscPosCommands.LINE_FEED)
    order.products.forEach { product ->
        val productName = "${product.units}x ${product.name}"
        val fixedProductName = productName.replace(printableFilter, "")
        outputStream.printCheckboxLine("[ ]", fixedProductName, 22, "    ", true)
        outputStream.write(EscPosCommands.LINE_FEED)
        product.toppings
            ?.sortedBy { it.index }
            ?.sortedBy { it.categoryIndex }
            ?.forEach { topping ->
                val toppingName =
                    "${if ((topping.unit ?: 0) > 1) " ${topping.unit}x " else " "}${topping.description}"
                val fixedToppingName = toppingName.replace(printableFilter, "")
                // "%1$1s" with "$" yields "$", so toppings with a nonzero price are marked "$" and
                // free ones get "".
                val formattedPrice =
                    if (topping.totalRealPrice.isZeroOrNull()) "" else String.format(
                        "%1$1s",
                        "$"
                    )
                outputStream.printToppingLine(
                    false, fixedToppingName, formattedPrice, "  "
                )
            }

        // Comments print under a bracketed double-height label, then go through printLabeledLine
        // in bold with an empty value.
        product.comments.takeIf { it.hasText() }?.run {
            outputStream.write(EscPosCommands.LINE_FEED)
            outputStream.write(EscPosCommands.DOUBLE_HEIGHT_ON)
            outputStream.write("[${strings.getString(R.string.printer_advice_comments_products)}]".toByteArray(Charsets.UTF_8))
            outputStream.write(EscPosCommands.LINE_FEED)
            outputStream.write(EscPosCommands.SEPARATOR_LINE)
            printLabeledLine(outputStream, true, "${product.comments}", "")
        }
        feedPaper(outputStream)
    }
    outputStream.write(EscPosCommands.LINE_FEED)
    outputStream.write(EscPosCommands.LINE_FEED)
}

/**
 * With no argument it writes a single line feed; a count of 0 or less writes nothing.
 */
private fun OutputStream.writeNewLine(lineFeedCount: Int = 1) {
    repeat(lineFeedCount) { write(EscPosCommands.LINE_FEED) }
}

/**
 * All headers are centered for a 16-character line.
 */
private fun centerHeader(text: String): String {
    return centerText(text, 16, ' ')
}

/**
 * Example: a 5-character text at width 16 gives difference 11, left 5 and right 6, so six pads
 * come before the text and five after. A text longer than the width gives a negative count; repeat
 * then runs zero times and the text is returned unchanged.
 */
private fun centerText(text: String, desiredWidth: Int, padder: Char): String {
    val difference = desiredWidth - text.length
    val left = difference / 2
    val right = difference - left

    return buildString {
        repeat(right) { append(padder) }
        append(text)
        repeat(left) { append(padder) }
    }
}

/**
 * Writes a fixed five-byte sequence and then 200 bytes of value 24. The fourth byte, 200, matches
 * the number of bytes the loop writes.
 */
private fun feedPaper(outputStream: OutputStream) {
    outputStream.write(27)
    outputStream.write(42)
    outputStream.write(0)
    outputStream.write(200)
    outputStream.write(0)
    for (i in 0 until 200) {
        outputStream.write(24)
    }
}

/**
 * Example: padding of 4 and maxLength 22 give chunkSize 18. A 40-character text leaves remainder
 * 4, so 3 lines are printed: characters 0 to 18, 18 to 36 and 36 to 40. Each is trimmed and
 * prefixed with the padding. Empty text prints no lines.
 */
private fun printWrapped(outputStream: OutputStream, text: String, wrapPadding: String, maxLength: Int) {
    val chunkSize = maxLength - wrapPadding.length
    val textLength = text.length
    val lines = if (textLength % chunkSize == 0)
        (textLength / chunkSize)
    else
        (textLength / chunkSize) + 1
    for (i in 0 until lines) {
        val start = i * chunkSize
        val end = if (start + chunkSize < textLength)
            start + chunkSize
        else
            textLength
        val line = text.substring(start, end).trim()
        val textToPrint = ("$wrapPadding$line").toByteArray(Charsets.UTF_8)
        outputStream.write(textToPrint)
        outputStream.write(EscPosCommands.LINE_FEED)
    }
}

/**
 * A null decode writes nothing. Exceptions are caught so the rest of the ticket still prints.
 */
private fun printImageResource(outputStream: OutputStream, imageRes: Int, bigPrint: Boolean = false) {
    val width = if (bigPrint) 140 else 100
    try {
        BitmapFactory.decodeResource(ValvavanApplication.instance.resources, imageRes)
            ?.also { outputStream.write(BitmapEncoder.toRasterBytes(BitmapEncoder.scaleToWidth(it, width, 0))) }
    } catch (e: Exception) {
        ErrorMessages.getExceptionMessage(e)
    }
}
}
