/*
 * Classifies a failed API call into a Type. The type comes either from the HTTP status of a
 * response, or from a transport exception combined with the device's current connectivity. Callers
 * branch with type or is. loginRequired tells whether a 401 or 403 came with a WWW-Authenticate
 * challenge, and scope reads the level named in that challenge.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import android.text.TextUtils;

import com.calvetro.androidutils.Connectivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.app.Wealth;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class RequestError
{
    private final Type type;
    private final Response<?> response;
    private static final String AUTHENTICATE_HEADER = "WWW-Authenticate";

    public enum Type
    {
        UNAUTHORIZED(401),
        FORBIDDEN(403),

        /**
         * These share code 0, so the status lookup can only return the first of them. Otherwise
         * they come only from type(Throwable).
         */
        NO_INTERNET(0),
        NETWORK_TIMEOUT(0),

        UNKNOWN(0);

        private final int code;

        Type(int code)
        {
            this.code = code;
        }

        public boolean serverUnavailable()
        {
            return this == Type.NETWORK_TIMEOUT || this == Type.UNKNOWN;
        }
    }

    public RequestError(Response<?> response)
    {
        this.type = type(response);
        this.response = response;
    }

    public RequestError(Throwable t)
    {
        this.type = type(t);
        this.response = null;
    }

    public RequestError()
    {
        this.type = Type.UNKNOWN;
        this.response = null;
    }

    public Type type()
    {
        return type;
    }

    public boolean is(Type type)
    {
        return this.type == type;
    }

    public boolean loginRequired()
    {
        return (is(Type.UNAUTHORIZED) || is(Type.FORBIDDEN)) && !TextUtils.isEmpty(response.headers().get(AUTHENTICATE_HEADER));
    }

    /**
     * Takes the word characters between scope=" and the next quote. A challenge with scope="abc",
     * for example, passes "abc" to Scope.fromCode. No header, or no scope parameter, gives
     * LEVEL_2.
     */
    public RegistrationLoginActivity.Scope scope()
    {
        String challengeHeader = response.headers().get(AUTHENTICATE_HEADER);

        if (!TextUtils.isEmpty(challengeHeader))
        {
            Pattern pattern = Pattern.compile("(?<=scope=\\\")\\w*(?=\\\")");
            Matcher matcher = pattern.matcher(challengeHeader);

            if (matcher.find())
            {
                return RegistrationLoginActivity.Scope.fromCode(matcher.group());
            }

            return RegistrationLoginActivity.Scope.LEVEL_2;
        }

        return RegistrationLoginActivity.Scope.LEVEL_2;
    }

    /**
     * Returns the first Type whose code equals the status. 401 gives UNAUTHORIZED and 403 gives
     * FORBIDDEN, while 404 or 500 fall through to UNKNOWN.
     */
    private Type type(Response<?> response)
    {
        int code = response.code();

        for (Type error : Type.values())
        {
            if (error.code == code)
            {
                return error;
            }
        }

        return Type.UNKNOWN;
    }

    /**
     * A ConnectException while the device reports no connection is NO_INTERNET, but the same
     * exception while connected is UNKNOWN. A SocketTimeoutException counts as NETWORK_TIMEOUT
     * only while connected.
     */
    private Type type(Throwable t)
    {
        Connectivity connectivity = new Connectivity(Wealth.context());

        if (noInternetException(t) && !connectivity.isConnected())
        {
            return Type.NO_INTERNET;
        }

        if (timeoutException(t) && connectivity.isConnected())
        {
            return Type.NETWORK_TIMEOUT;
        }

        return Type.UNKNOWN;
    }

    private boolean noInternetException(Throwable t)
    {
        return isException(t, UnknownHostException.class)
                || isException(t, ConnectException.class)
                || isException(t, SocketException.class);
    }

    private boolean timeoutException(Throwable t)
    {
        return isException(t, SocketTimeoutException.class);
    }

    private boolean isException(Throwable throwable, Class<? extends Throwable> exceptionClass)
    {
        // Also matches by simple name inside toString, so a wrapping exception whose message
        // mentions, for example, UnknownHostException counts as that type.
        return exceptionClass.isInstance(throwable) || throwable.toString().contains(exceptionClass.getSimpleName());
    }
}
