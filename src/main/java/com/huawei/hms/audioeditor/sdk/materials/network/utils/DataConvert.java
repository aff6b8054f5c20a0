/*
 * Converts network response beans into the SDK's public material beans: column lists become a
 * MaterialsCutColumnResp with one level of children, and column-content responses become a
 * MaterialsCutContentResp that carries the next-page marker. Content-detail responses become a
 * list of converted items, and getTypeFileMap gives a type-to-folder-name table. All methods are
 * static and share no state; a null list in a response yields an empty result list.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.utils;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutColumn;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.CutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.bean.Pic;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist.ColumnListResp;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailResp;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutColumnResp;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@KeepOriginal
public class DataConvert {
    /**
     * The response itself must not be null; only its column list is checked for null.
     */
    private static List<MaterialsCutColumn> columnResp2MTSContents(ColumnListResp columnListResp) {
        List<MaterialsCutColumn> materialsCutColumnList = new ArrayList<>();
        if (columnListResp.getCutColumnList() == null) {
            return materialsCutColumnList;
        }
        for (CutColumn content1 : columnListResp.getCutColumnList()) {
            MaterialsCutColumn materialsCutColumn = new MaterialsCutColumn();
            materialsCutColumn.setColumnId(content1.getColumnId());
            // Top-level columns take their name from getColumnName, while children below take
            // theirs from getTitle.
            materialsCutColumn.setColumnName(content1.getColumnName());
            materialsCutColumn.setType(content1.getContentType());
            List<MaterialsCutColumn> materialsCutColumnList2 = new ArrayList<>();
            List<CutColumn> ColumnChildren = content1.getChildren();
            // Columns without children keep no children list at all rather than an empty one, and
            // only one level of children is copied.
            if (ColumnChildren != null) {
                for (CutColumn cutColumn : ColumnChildren) {
                    MaterialsCutColumn materialsCutColumn2 = new MaterialsCutColumn();
                    materialsCutColumn2.setColumnId(cutColumn.getColumnId());
                    materialsCutColumn2.setColumnName(cutColumn.getTitle());
                    materialsCutColumn2.setType(cutColumn.getContentType());
                    materialsCutColumnList2.add(materialsCutColumn2);
                }
                materialsCutColumn.setChildren(materialsCutColumnList2);
            }
            materialsCutColumnList.add(materialsCutColumn);
        }
        return materialsCutColumnList;
    }

    public static MaterialsCutColumnResp columnResp2MTSContentsResp(ColumnListResp columnListResp) {
        MaterialsCutColumnResp materialsCutColumnResp = new MaterialsCutColumnResp();
        materialsCutColumnResp.setMaterialsCutColumnList(DataConvert.columnResp2MTSContents(columnListResp));
        return materialsCutColumnResp;
    }

    private static MaterialsCutContent content2MTSContent(CutContent cutContent) {
        // Returns null for null input, and that null is added to the caller's list unchanged.
        if (cutContent == null) {
            return null;
        }
        MaterialsCutContent materialsCutContent = new MaterialsCutContent();
        materialsCutContent.setContentId(cutContent.getContentId());
        materialsCutContent.setContentName(cutContent.getContentName());
        materialsCutContent.setDuration(cutContent.getDuration());
        materialsCutContent.setDownloadUrl(cutContent.getUrl());
        materialsCutContent.setType(cutContent.getType());
        String previewUrl = null;
        // Uses the first picture's URL as the preview; the picture list must be non-null, and an
        // empty list leaves the preview null.
        if (!(cutContent.getPicList().size() <= 0)) {
            Pic pic = cutContent.getPicList().get(0);
            previewUrl = pic.getUrl();
        }
        materialsCutContent.setPreviewImageUrl(previewUrl);
        return materialsCutContent;
    }

    private static List<MaterialsCutContent> contentResp2MTSContents(ColumnContentListResp columnContentListResp) {
        List<MaterialsCutContent> materialsCutContentList = new ArrayList<>();
        // The null check is on the content list, but the value returned is the response's material
        // list, passed on as-is without converting each item.
        if (columnContentListResp.getContentList() == null) {
            return materialsCutContentList;
        }
        return columnContentListResp.getMaterialList();
    }

    public static MaterialsCutContentResp contentResp2MTSContentsResp(ColumnContentListResp columnContentListResp) {
        MaterialsCutContentResp materialsCutContentResp = new MaterialsCutContentResp();
        materialsCutContentResp.setContentList(DataConvert.contentResp2MTSContents(columnContentListResp));
        // Copies the raw int marker, so the result reports a next page only when the response sent
        // 1.
        materialsCutContentResp.setHasNextPage(columnContentListResp.getHasNextPage());
        return materialsCutContentResp;
    }

    /**
     * Builds a new map on each call, with one folder name for each type code from 1 to 13, e.g. 11
     * maps to "audiomusic" and 5 to "videoshort".
     */
    public static HashMap<Integer, String> getTypeFileMap() {
        HashMap<Integer, String> typeFileMap = new HashMap<>();
        typeFileMap.put(12, "audioeffect");
        typeFileMap.put(11, "audiomusic");
        typeFileMap.put(10, "canvas");
        typeFileMap.put(2, "effect");
        typeFileMap.put(3, "filter");
        typeFileMap.put(4, "sticker");
        typeFileMap.put(13, "template");
        typeFileMap.put(9, "textanimation");
        typeFileMap.put(8, "textbubble");
        typeFileMap.put(7, "textflower");
        typeFileMap.put(6, "textfont");
        typeFileMap.put(1, "videolong");
        typeFileMap.put(5, "videoshort");
        return typeFileMap;
    }

    /**
     * Converts each item in order, so the output has as many entries as the input, including a
     * null entry for any null item.
     */
    public static List<MaterialsCutContent> contentResp2MTSContents(ContentDetailResp contentDetailResp) {
        List<MaterialsCutContent> materialsCutContentList = new ArrayList<>();
        if (contentDetailResp.getContentList() == null) {
            return materialsCutContentList;
        }
        for (CutContent content : contentDetailResp.getContentList()) {
            MaterialsCutContent materialsCutContent = DataConvert.content2MTSContent(content);
            materialsCutContentList.add(materialsCutContent);
        }
        return materialsCutContentList;
    }
}
