/*
 * Wraps a connected Bluetooth socket as a printer. The constructor takes the socket's input and
 * output streams, and printText and printOrder write to the output stream while a connected flag
 * is true. An IOException during a write clears the flag and closes the streams and socket, after
 * which print calls return false without touching the socket. printOrder hands the output stream
 * to one of two ticket formatters, chosen by useTicketPrinter.
 */
package bluetooth

import android.bluetooth.BluetoothSocket
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import kotlin.text.Charsets
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import print.ticket.OrderTicketPrinter
import print.ticket.TicketPrinter

class BluetoothPrinter(private val socket: BluetoothSocket) {

    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    private var connected = false

    /**
     * If either stream can't be obtained, the finally block closes the socket and construction
     * fails with a plain Exception, so an instance only exists once both streams are taken.
     */
    init {
        try {
            inputStream = socket.inputStream
            outputStream = socket.outputStream
            connected = true
        } catch (e: IOException) {
            throw Exception("Can't get stream from bluetooth socket")
        } finally {
            if (!connected) close()
        }
    }

    /**
     * Returns false without writing once disconnected. A failed write or flush marks the printer
     * disconnected, and the finally block then closes everything.
     */
    private fun write(data: ByteArray?): Boolean {
        if (!connected) return false
        try {
            outputStream?.write(data)
            outputStream?.flush()
        } catch (e: IOException) {
            connected = false
            return false
        } finally {
            if (!connected) {
                close()
            }
        }
        return true
    }

    fun close() {
        try {
            // Cleared first, so later calls report disconnected even if closing throws.
            connected = false
            inputStream?.close()
            outputStream?.close()
            socket.close()
        } catch (e: IOException) {
            // do nothing
        }
    }

    fun isConnected(): Boolean {
        return connected
    }

    fun printOrder(
        order: Order,
        isReprint: Boolean,
        isCopy: Boolean,
        country: String,
        useTicketPrinter: Boolean
    ): Boolean {
        if (!connected) return false
        var result = false
        try {
            // With a null stream the result stays false; otherwise it is whatever the chosen
            // formatter returns.
            outputStream?.let { stream ->
                result = if (useTicketPrinter) {
                    with(TicketPrinter) { stream.printTicket(order, isReprint, isCopy, country) }
                } else {
                    with(OrderTicketPrinter) { stream.printTicket(order, isReprint, isCopy, country) }
                }
            }
        } catch (e: IOException) {
            // Only an IOException disconnects; other exceptions from the formatters reach the
            // caller while the connection stays open.
            connected = false
        } finally {
            if (!connected) {
                close()
            }
        }
        return result
    }

    fun printText(data: String): Boolean {
        if (write(CODE_PAGE_COMMAND)) {
            // ISO-8859-1 maps each character to one byte, and characters outside that set are
            // written as '?'.
            val bytes = data.toByteArray(Charsets.ISO_8859_1)
            // The code-page, text and feed writes run in that order, and && stops at the first
            // failure, which has already closed the connection.
            return if (write(bytes) && write(FEED_COMMAND)) {
                true
            } else {
                false
            }
        }
        return false
    }

    companion object {

        /**
         * Raw command bytes that printText sends before and after the text.
         */
        private val CODE_PAGE_COMMAND = byteArrayOf(27, 116, 16)
        private val FEED_COMMAND = byteArrayOf(27, 74, 60)
    }
}
