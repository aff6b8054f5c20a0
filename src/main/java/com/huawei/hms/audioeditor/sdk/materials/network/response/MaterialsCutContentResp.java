/*
 * Holds one page of a content-list response: the items, a total and a next-page marker stored as
 * an int. getHasNextPage is true only when the marker equals HAS_NEXT_PAGE, so 0 or any other
 * value means no next page. toString leaves out the total.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.response;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class MaterialsCutContentResp {
    public static final int NULL_NEXT_PAGE = 0;

    public static final int HAS_NEXT_PAGE = 1;
    
    private int hasNextPage;
    
    private int total;

    private List<MaterialsCutContent> materialList;

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<MaterialsCutContent> getContentList() {
        return materialList;
    }

    public boolean getHasNextPage() {
        return hasNextPage == HAS_NEXT_PAGE;
    }

    public int getTotal() {
        return total;
    }

    public void setContentList(List<MaterialsCutContent> materialsCutContentList) {
        this.materialList = materialsCutContentList;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "MaterialsCutContentResp{" +
                "materialsCutContentList=" + materialList +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
