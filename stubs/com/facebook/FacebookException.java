package com.facebook;

/**
 * Stand-in for the social SDK's error type (the SDK is not here).
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
