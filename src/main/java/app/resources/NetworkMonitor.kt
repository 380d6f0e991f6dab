/*
 * Checks reachability and sends network and device diagnostics to Analytics. hasInternetAccess
 * resolves a host name, logWifiDiagnostics reads the active network's transports and Wi-Fi
 * details, and logEvent takes the context and session from the app component and attaches partner
 * and device parameters. Each method stands alone and no state is shared between them.
 */
package app.resources

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import app.analytics.Analytics
import app.di.AppComponentHolder
import app.extensions.getAndroidId
import app.extensions.getCpuInfo
import app.extensions.getTotalMemoryGb
import java.net.InetAddress

object NetworkMonitor {


    /**
     * Blocks while the DNS lookup runs; a successful lookup yields true, and any exception, such
     * as a failed resolution, yields false.
     */
    fun hasInternetAccess(): Boolean {
        return try {
            val address = InetAddress.getByName("google.com")
            !address.equals("")
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Sends connection type, signal level, SSID and frequency as one event; any exception while
     * reading the system services is logged as a throwable instead of propagating.
     */
    fun logWifiDiagnostics(context: Context) {
        try {
            val cm =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)

            // Connected here means the active network has a Wi-Fi or cellular transport; a null
            // network or null capabilities gives false.
            val isConnected = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

            val isWifi = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo

            // Buckets the RSSI into five levels, 0 to 4.
            val wifiLevel = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
            val ssid = wifiInfo.ssid
            val frequency = wifiInfo.frequency

            val params = mapOf(
                "isConnected" to isConnected.toString(),
                "isWiFi" to isWifi.toString(),
                "wifiLevel" to wifiLevel.toString(),
                "ssid" to ssid,
                "frequency" to frequency.toString()
            )

            Analytics.logEvent("no_pulling_threshold_exceeded", params)

        } catch (e: Exception) {
            Analytics.logThrowable(e)
        }
    }

    /**
     * Reads the context and session from AppComponentHolder on every call, then logs the event
     * with partner, device, app version, memory and processor parameters.
     */
    fun logEvent(event: String) {
        val appComponent = AppComponentHolder.appComponent()
        val context = appComponent.context
        val session = appComponent.sessionManager

        val parameters = hashMapOf(
            "PARTNER_ID" to session.getProfileIdString().toString(),
            "DEVICE_ID" to context.applicationContext.getAndroidId(),
            "app_version" to "7.11.1",
            "tablet_info_ram" to context.applicationContext.getTotalMemoryGb(),
            "tablet_info_processor" to getCpuInfo()

        )
        Analytics.logEvent(event, parameters)
    }


}
