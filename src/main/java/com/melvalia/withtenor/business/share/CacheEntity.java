/*
 * Holds a serializable, ordered list of results that starts empty. addData appends to whatever
 * list is currently set, so a list passed to setCacheData must allow adds.
 */
package com.melvalia.withtenor.business.share;

import com.tenor.android.core.model.impl.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CacheEntity implements Serializable {
    private List<Result> cacheData = new ArrayList<>();

    public List<Result> getCacheData() {
        return cacheData;
    }

    public void setCacheData(List<Result> cacheData) {
        this.cacheData = cacheData;
    }

    public void addData(Result result){
        this.cacheData.add(result);
    }
}
