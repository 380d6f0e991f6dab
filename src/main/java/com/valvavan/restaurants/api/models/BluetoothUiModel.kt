/*
 * Printer connection state: only a success carries the socket, and only a failure carries a
 * message.
 */
package com.valvavan.restaurants.api.models

import android.bluetooth.BluetoothSocket

/**
 * The states of a printer connection attempt.
 */
sealed class BluetoothUiModel {
    class InProgress : BluetoothUiModel()

    class SuccessConnection(val socket: BluetoothSocket) : BluetoothUiModel()

    class Fail(val message: String) : BluetoothUiModel()
}
