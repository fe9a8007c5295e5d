/*
 * log takes a tag and a message, but its body is empty.
 */
package com.melvalia.withtenor.util;

public class LogUtil {


    public static void log(String classTag, String s) {
    }
}
