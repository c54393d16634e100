/*
 * Holds one news entry decoded from JSON by Gson. Each field is bound to its snake_case key
 * through @SerializedName and marked @Expose, so a Gson set to read only exposed fields still
 * fills all five. Every value stays a raw String, including the id and the creation time, and the
 * getters and setters pass values through unchanged.
 */
package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("news_id")
    @Expose
    private String newsId;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_thumb_url")
    @Expose
    private String newsThumbUrl;
    @SerializedName("news_content_id")
    @Expose
    private String newsContentId;
    /**
     * Kept as text. Nothing here parses it into a date, so any sorting or formatting by time has
     * to parse it elsewhere.
     */
    @SerializedName("news_create_at")
    @Expose
    private String newsCreateAt;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsThumbUrl() {
        return newsThumbUrl;
    }

    public void setNewsThumbUrl(String newsThumbUrl) {
        this.newsThumbUrl = newsThumbUrl;
    }

    public String getNewsContentId() {
        return newsContentId;
    }

    public void setNewsContentId(String newsContentId) {
        this.newsContentId = newsContentId;
    }

    public String getNewsCreateAt() {
        return newsCreateAt;
    }

    public void setNewsCreateAt(String newsCreateAt) {
        this.newsCreateAt = newsCreateAt;
    }

}
