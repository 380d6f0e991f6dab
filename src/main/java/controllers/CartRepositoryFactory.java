/*
 * Holds one provider for the support chat API and resolves it only when get() runs, passing the
 * result straight into a new CartRepository; create() is the only way in, since the constructor is
 * private.
 */
package controllers;

import app.controllers.CartRepository;
import javax.inject.Provider;
import network.api.SupportChatApi;

/**
 * Builds a new CartRepository from its providers on every get(); the component decides whether the
 * result is shared.
 */
public final class CartRepositoryFactory implements Provider<CartRepository> {
    private final Provider<SupportChatApi> supportApi;

    private CartRepositoryFactory(Provider<SupportChatApi> supportApi) {
        this.supportApi = supportApi;
    }

    public static CartRepositoryFactory create(Provider<SupportChatApi> supportApi) {
        return new CartRepositoryFactory(supportApi);
    }

    @Override
    public CartRepository get() {
        return new CartRepository(supportApi.get());
    }
}
