/*
 * Abstract holder whose subclasses return the user's list of ProviderEntry records.
 */
package auth.model;

import java.util.List;

public abstract class UserMetadata {
    public abstract List<ProviderEntry> getEntries();
}
