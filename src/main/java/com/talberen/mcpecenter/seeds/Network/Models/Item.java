/*
 * Gson model read from backend JSON. Each field is bound to its snake_case key by @SerializedName,
 * and @Expose marks it for Gson instances that only handle exposed fields. There are only getters,
 * so a parsed Item is read-only. Install uses file_url to name the download, item_id for its
 * folder and type_id to pick the import; GoItemDetail opens the detail of the Item kept in
 * Storage.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable item (seed, map, skin, texture or add-on) as the backend lists it. The price is
 * in coins, 0 for a free item; the download count and create time ("yyyy-MM-dd HH:mm:ss") come as
 * text.
 */
public class Item {
    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    /**
     * Text, not a number; Install's switch compares it with "1", "3", "4", "5" and "6".
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * The only numeric field; when the key is absent, Gson leaves it at 0.
     */
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("download_count")
    @Expose
    private String downloadCount;
    @SerializedName("thumb_url")
    @Expose
    private String thumbUrl;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("video_code")
    @Expose
    private String videoCode;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("whats_new")
    @Expose
    private String whatsNew;
    /**
     * Install takes the file name and extension from the text after the last '/'.
     */
    @SerializedName("file_url")
    @Expose
    private String fileUrl;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersion() {
        return version;
    }

    public int getPrice() {
        return price;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
