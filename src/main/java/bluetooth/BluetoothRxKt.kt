/*
 * Maps a socket-connection observable to UI states. Connection work is subscribed on the IO
 * scheduler, each socket becomes SuccessConnection, and an error becomes a Fail item instead of
 * ending the stream with an error. Results are delivered on the main thread, with InProgress
 * prepended ahead of them.
 */
package bluetooth

import android.bluetooth.BluetoothSocket
import com.valvavan.restaurants.api.models.BluetoothUiModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.extensions.error
import io.reactivex.Observable

/**
 * startWith sits after observeOn, so InProgress is emitted on the subscribing thread before the
 * upstream is subscribed.
 */
fun Observable<BluetoothSocket>.toUiModels(): Observable<BluetoothUiModel> {
    return subscribeOn(Schedulers.io())
        .map { result ->
            toSuccess(result)
        }.cast(BluetoothUiModel::class.java)
        .onErrorReturn { throwable ->
            toFailure(throwable)
        }.observeOn(AndroidSchedulers.mainThread())
        .startWith(BluetoothUiModel.InProgress())
}

private fun toSuccess(result: BluetoothSocket): BluetoothUiModel.SuccessConnection {
    return BluetoothUiModel.SuccessConnection(result)
}

private fun toFailure(throwable: Throwable): BluetoothUiModel {
    return BluetoothUiModel.Fail(throwable.error())
}
