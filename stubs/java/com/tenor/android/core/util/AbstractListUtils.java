// Stand-in for the Tenor Android core library: list helper; written from this app's callers.
package com.tenor.android.core.util;

import java.util.Collection;

public abstract class AbstractListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
