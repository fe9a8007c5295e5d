// Stand-in for the Tenor Android core library: the error a failed call reports; written from this app's callers.
package com.tenor.android.core.response;

public class BaseError extends Exception {
    public BaseError(String message, Throwable cause) {
        super(message, cause);
    }
}
