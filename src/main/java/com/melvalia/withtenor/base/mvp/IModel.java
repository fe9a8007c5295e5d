/*
 * Empty base class with no fields or methods for models to extend.
 */
package com.melvalia.withtenor.base.mvp;

public class IModel {
}
