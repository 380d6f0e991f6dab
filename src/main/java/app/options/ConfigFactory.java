/*
 * A shared factory with no dependencies whose get() returns a new ActivityHolder on every call.
 */
package app.options;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<ActivityHolder> {

    /**
     * INSTANCE is created once, when getInstance first touches this class, so all callers share
     * it.
     */
    private static final class InstanceHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }

    public static ConfigFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityHolder newInstance() {
        return new ActivityHolder();
    }

    @Override
    public ActivityHolder get() {
        return newInstance();
    }
}
