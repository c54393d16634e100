/*
 * A single list entry made of a title, which is handed to SingleItem, plus a thumbnail URL and a
 * download count, each with a getter and a setter.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import co.pamobile.pacore.View.GroupRecycler.SingleItem;

public class ModItem extends SingleItem {

    String ThumbnailUrl;

    /**
     * Leaves ThumbnailUrl null and DownloadCount 0.
     */
    public ModItem(String modTitle) {
        super(modTitle);
    }

    public ModItem(String modTitle, String ThumbnailUrl, long DownloadCount) {
        super(modTitle);
        this.ThumbnailUrl = ThumbnailUrl;
        this.DownloadCount = DownloadCount;
    }

    long DownloadCount;

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public long getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        DownloadCount = downloadCount;
    }
}
