/*
 * Minimal interface that gives any provider user record a uid getter.
 */
package auth.model;

public interface ProviderUserInfo {
    String getUid();
}
