/*
 * A serializable record of one named search, holding the id of the next page and the pages already
 * loaded. Pages are added one at a time. getAllCachedResult returns the stored list itself, so a
 * caller's changes to it change this object.
 */
package com.melvalia.withtenor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchModelBean implements Serializable {
    private String name;
    private String nextPageId;

    private List<SearchPageBean> searchPageBeanList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list itself. addPageBean appends to it afterwards, so the list must be
     * non-null and mutable.
     */
    public void setSearchPageBeanList(List<SearchPageBean> searchPageBeanList) {
        this.searchPageBeanList = searchPageBeanList;
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }

    public void addPageBean(SearchPageBean searchPageBean) {
        this.searchPageBeanList.add(searchPageBean);
    }

    public List<SearchPageBean> getAllCachedResult() {
        return searchPageBeanList;
    }
}
