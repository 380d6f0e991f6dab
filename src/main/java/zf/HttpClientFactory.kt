/*
 * Builds a client settings builder tagged "user", with both the connect and read timeouts taken
 * from the config provider's single timeout value.
 */
package zf

import ag.ConfigProvider
import ih.ClientSettings

abstract class HttpClientFactory {

    companion object {
        @JvmStatic
        fun createBuilder(configProvider: ConfigProvider): ClientSettings.Builder {
            val timeoutMs = configProvider.timeout()
            return ClientSettings.builder()
                .tag("user")
                .connectTimeout(timeoutMs)
                .readTimeout(timeoutMs)
        }
    }

}
