/*
 * Declares an empty class with no fields or methods.
 */
package com.melvalia.withtenor.mvp;

public class IModel {
}
