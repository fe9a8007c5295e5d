/*
 * Called by the list adapters once a deletion leaves their list empty.
 */
package com.melvalia.withtenor.adapter;

public interface IDataEmptyListener {

    //列表数据为空
    void onDataEmpty();

}
