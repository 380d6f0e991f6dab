/*
 * No dependencies are needed. create() returns an empty factory, and each get() calls
 * PartnerStateFilter's no-argument constructor, so every call yields a new, separate filter.
 */
package orders;

import app.orders.PartnerStateFilter;
import javax.inject.Provider;

/**
 * Builds a new PartnerStateFilter from its providers on every get(); the component decides whether
 * the result is shared.
 */
public final class PartnerStateFilterFactory implements Provider<PartnerStateFilter> {
    private PartnerStateFilterFactory() {
    }

    public static PartnerStateFilterFactory create() {
        return new PartnerStateFilterFactory();
    }

    @Override
    public PartnerStateFilter get() {
        return new PartnerStateFilter();
    }
}
