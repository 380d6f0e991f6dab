/*
 * Declares a network config type that adds nothing to ClientConfig.
 */
package zi

interface NetworkConfig : ClientConfig {
}
