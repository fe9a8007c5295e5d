package com.melvalia.withtenor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results and the cursor it was fetched with.
 */
public class SearchPageBean implements Serializable {
    private String pageId;
    private List<GifEntity> resultList;

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public List<GifEntity> getResultList() {
        return resultList;
    }

    public void setResultList(List<GifEntity> resultList) {
        this.resultList = resultList;
    }
}
