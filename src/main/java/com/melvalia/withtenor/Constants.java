/*
 * Holds three public integer constants that the compiler inlines wherever they are used.
 */
package com.melvalia.withtenor;

public class Constants {

    public static final int PAGE_COUNT = 50;
    public static final int SHOW_AD_OFFSET = 10;
    public static final int NATIVE_AD_REQUEST_COUNT = 5;

}
