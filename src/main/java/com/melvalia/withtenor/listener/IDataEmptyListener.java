/*
 * A single callback with no arguments, invoked as onDataEmpty with no data attached.
 */
package com.melvalia.withtenor.listener;

/**
 * 列表为空时回调的接口
 */

public interface IDataEmptyListener {

    void onDataEmpty();

}
