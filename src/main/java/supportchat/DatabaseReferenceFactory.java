/*
 * Supplies a DatabaseReferenceProvider to the injection graph; it has no dependencies, so create()
 * takes no arguments and get() calls the no-argument constructor each time.
 */
package supportchat;

import javax.inject.Provider;
import supportchat.firebase.DatabaseReferenceProvider;

/**
 * Builds a new DatabaseReferenceProvider from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class DatabaseReferenceFactory implements Provider<DatabaseReferenceProvider> {
    private DatabaseReferenceFactory() {
    }

    public static DatabaseReferenceFactory create() {
        return new DatabaseReferenceFactory();
    }

    @Override
    public DatabaseReferenceProvider get() {
        return new DatabaseReferenceProvider();
    }
}
