/*
 * Base model that stores an identifier, rejected by checkNotEmpty when it is null or empty, and
 * hands its second argument to BaseException's constructor.
 */
package auth.model;

import com.google.android.gms.common.internal.Preconditions;

import core.BaseException;

public class BaseAuthInfo extends BaseException {

    private final String identifier;

    public BaseAuthInfo(String identifier, String password) {
        super(password);
        this.identifier = Preconditions.checkNotEmpty(identifier);
    }

}
