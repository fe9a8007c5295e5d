/*
 * Wraps the caller's Bundle and writes into it directly, so build returns that same object with
 * every chained put applied, and the caller's own reference sees the changes too.
 */
package com.melvalia.withtenor.util;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fills a Bundle through chained calls.
 */
public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
