/*
 * Shows a QR code supplied as an encoded string: the caller fills encodedQrCode before attach,
 * which converts it into qrBitmap, also exposed as image. closeDialog and onIconClick both emit on
 * closeDialogStream.
 */
package app.home

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.toBitmap

class QrCodeViewModel : AttachableViewModel {

    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val errorSubject = io.reactivex.subjects.PublishSubject.create<String>()
    private val loading = ObservableBoolean()

    val qrBitmap = ObservableField<Bitmap>()
    val encodedQrCode = ObservableField<String>()
    val qrCaption = ObservableField<String>()
    val image get() = qrBitmap
    val text get() = qrCaption

    /**
     * A failing conversion becomes a message on errorSubject instead of throwing; a null string
     * sets qrBitmap to null.
     */
    private fun decodeQrCode() {
        try {
            qrBitmap.set(encodedQrCode.get()?.toBitmap())
        } catch (e: Exception) {
            emitError(e)
        }
    }

    private fun emitError(error: Throwable) {
        errorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    override fun attach() {
        decodeQrCode()
    }

    fun closeDialog() = closeDialogSubject.onNext(Unit)

    fun onIconClick() = closeDialog()

    val closeDialogStream get() = closeDialogSubject.hide()

    override fun dispose() {
    }

}
